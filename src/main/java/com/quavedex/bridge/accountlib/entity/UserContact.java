/*
 * Setter-only bean that wraps one Contact with a primary flag. Both booleans start false and id
 * starts at 0.
 */
package com.quavedex.bridge.accountlib.entity;

/**
 * Links a contact to the self-registering user.
 */
public class UserContact {
    private int id;
    private boolean primaryContact;
    /**
     * Holds the Contact object itself, not its id.
     */
    private Contact contact;
    private boolean isActive;

    public void setId(int id) {
        this.id = id;
    }

    public void setPrimaryContact(boolean primaryContact) {
        this.primaryContact = primaryContact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
}
