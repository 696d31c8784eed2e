package com.quavedex.utils;

import java.io.Serializable;

/**
 * One row of the local Customer table as the customer list shows it: ids, tenant, name, the label
 * of the customer type and the name of the ward.
 */
public class CustomerEntity implements Serializable {
    /**
     * The fields are package-private, so classes in com.quavedex.utils can set them without the
     * setters.
     */
    int recordId;
    int customerId;
    int tenant;
    String identifier;
    String customerName;
    String customerType;
    String ward;

    /**
     * The ids are int fields returned boxed, so these getters never return null, and an unset id
     * reads as 0.
     */
    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(int tenant) {
        this.tenant = tenant;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }
}
