/*
 * Has setters only, no getters. City, state and country each hold a GlobalRefData code.
 */
package com.quavedex.bridge.accountlib.entity;

/**
 * An address of a self-registering user.
 */
public class Address {
    /**
     * A primitive, so an unset id is 0, not null.
     */
    private int id;
    private String addressLine1;
    private String pinCode;
    private GlobalRefData city;
    private GlobalRefData state;
    private GlobalRefData country;
    /**
     * A primitive, so it stays false unless setIsActive(true) is called.
     */
    private boolean isActive;

    public void setId(int id) {
        this.id = id;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setCity(GlobalRefData city) {
        this.city = city;
    }

    public void setState(GlobalRefData state) {
        this.state = state;
    }

    public void setCountry(GlobalRefData country) {
        this.country = country;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
}
