/*
 * Holds a timestamp plus tenant, user, venture and channel ids recorded at creation, and the same
 * five values for the last update. It is a plain serializable bean with no logic beyond accessors
 * and toString. Every field starts null, and each setter accepts any value, null included.
 */
package com.quavedex.bridge.platform.cms.dto;

import java.io.Serializable;
import java.util.Date;

/**
 *  
 * CMS specific details
 *  
 */
public class CMSDetailMetadataObject implements Serializable {
    /**
     * Java serialization compares this value when reading, so changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The setters store the caller's Date object itself, so mutating that Date afterwards also
     * changes what this object reports.
     */
    private Date createdDateTime;
    /**
     * The ids are boxed Integers, so null means "not set" and is distinct from 0.
     */
    private Integer createdTenant;
    private Integer createdUser;
    private Integer createdVenture;
    private Integer createdChannel;
    /**
     * The updated group is set independently of the created group; nothing here checks that
     * updatedDateTime falls after createdDateTime.
     */
    private Date updatedDateTime;
    private Integer updatedTenant;
    private Integer updatedUser;
    private Integer updatedVenture;
    private Integer updatedChannel;

    /** Creation Date */
    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    /** Creation Date */
    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    /** Created tenant */
    public Integer getCreatedTenant() {
        return createdTenant;
    }

    /** Created tenant */
    public void setCreatedTenant(Integer createdTenant) {
        this.createdTenant = createdTenant;
    }

    /** Created by */
    public Integer getCreatedUser() {
        return createdUser;
    }

    /** Created by */
    public void setCreatedUser(Integer createdUser) {
        this.createdUser = createdUser;
    }

    /** Created venture */
    public Integer getCreatedVenture() {
        return createdVenture;
    }

    /** Created venture */
    public void setCreatedVenture(Integer createdVenture) {
        this.createdVenture = createdVenture;
    }

    /** Created channel */
    public Integer getCreatedChannel() {
        return createdChannel;
    }

    /** Created channel */
    public void setCreatedChannel(Integer createdChannel) {
        this.createdChannel = createdChannel;
    }

    /** Modified date */
    public Date getUpdatedDateTime() {
        return updatedDateTime;
    }

    /** Modified date */
    public void setUpdatedDateTime(Date updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }

    /** Modified tenant */
    public Integer getUpdatedTenant() {
        return updatedTenant;
    }

    /** Modified tenant */
    public void setUpdatedTenant(Integer updatedTenant) {
        this.updatedTenant = updatedTenant;
    }

    /** Modified user */
    public Integer getUpdatedUser() {
        return updatedUser;
    }

    /** Modified user */
    public void setUpdatedUser(Integer updatedUser) {
        this.updatedUser = updatedUser;
    }

    /** Modified venture */
    public Integer getUpdatedVenture() {
        return updatedVenture;
    }

    /** Modified venture */
    public void setUpdatedVenture(Integer updatedVenture) {
        this.updatedVenture = updatedVenture;
    }

    /** Modified channel */
    public Integer getUpdatedChannel() {
        return updatedChannel;
    }

    /** Modified channel */
    public void setUpdatedChannel(Integer updatedChannel) {
        this.updatedChannel = updatedChannel;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, the created group first and then the updated
        // group. Null fields appear as null and Dates use Date.toString.
        return "CMSDetailMetadataObject [createdDateTime=" + createdDateTime + ", createdTenant=" + createdTenant
                + ", createdUser=" + createdUser + ", createdVenture=" + createdVenture + ", createdChannel="
                + createdChannel + ", updatedDateTime=" + updatedDateTime + ", updatedTenant=" + updatedTenant
                + ", updatedUser=" + updatedUser + ", updatedVenture=" + updatedVenture + ", updatedChannel="
                + updatedChannel + "]";
    }

}
