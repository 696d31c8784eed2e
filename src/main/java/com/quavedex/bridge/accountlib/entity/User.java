/*
 * Mutable bean for a pending self-registered user. Login name, password, tenant name and modKey
 * have getters; id and active can only be set.
 */
package com.quavedex.bridge.accountlib.entity;

/**
 * A self-registered user waiting for activation, as kept in the local User table.
 */
public class User {
    private int id;
    /**
     * Boxed, so getUserId returns null until setUserId is called, even though the setter takes a
     * plain int. By contrast, id is a primitive that starts at 0.
     */
    private Integer userId;
    private String loginName;
    private String modKey;
    private String tenantName;
    private String password;
    private boolean active;

    public void setId(int id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getModKey() {
        return modKey;
    }

    public void setModKey(String modKey) {
        this.modKey = modKey;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
