/*
 * Setter-only bean that pairs a contact value with its GlobalRefData type. id and isActive default
 * to 0 and false.
 */
package com.quavedex.bridge.accountlib.entity;

/**
 * A contact (e-mail or mobile number) of a self-registering user.
 */
public class Contact {
    private int id;
    private GlobalRefData contactType;
    private String contactValue;
    private boolean isActive;

    public void setId(int id) {
        this.id = id;
    }

    public void setContactType(GlobalRefData contactType) {
        this.contactType = contactType;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
}
