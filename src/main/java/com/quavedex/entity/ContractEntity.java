/*
 * Holds one contract record as a Serializable value object: its id, active flag, major and minor
 * type, names, notes, descriptions, party, linked customer and created/updated timestamps. The
 * full constructor fills every field except recordId, which is set separately through its setter.
 * Because no serialVersionUID is declared, the JVM derives one from the class structure, so adding
 * or removing fields changes it and older serialized forms stop deserializing.
 */
package com.quavedex.entity;

import java.io.Serializable;

/**
 * This is the entity class of contract
 */
public class ContractEntity implements Serializable {
    /**
     * Not set by either constructor, so it stays 0 until setRecordId is called.
     */
    private int recordId;
    private int contractId;
    /**
     * An int, not a boolean; the class does not restrict it to any range.
     */
    private int isActive;
    private String contractMajorType;
    private String contractMinorType;
    private String nameList;
    private String notes;
    private String descriptionList;
    /**
     * Timestamps are kept as plain strings; no format is parsed or checked here.
     */
    private String createdDateTime;
    private String contractParty;
    /**
     * Held alongside the string customerIdentifier; the class does not check that the two refer to
     * the same customer.
     */
    private int customerId;
    private String updatedDateTime;
    private String customerIdentifier;

    /**
     * Leaves every int at 0 and every String at null, so fields are filled through setters.
     */
    public ContractEntity() {
    }

    /**
     * Parameter order differs from field order: customerId comes third and contractParty before
     * descriptionList. Many neighbouring parameters are Strings, so swapped arguments compile
     * without error.
     */
    public ContractEntity(int contractId, int isActive, int customerId, String contractMajorType, String contractMinorType,
                           String nameList, String notes, String contractParty, String descriptionList,
                          String createdDateTime, String updatedDateTime,String customerIdentifier) {
        this.contractId = contractId;
        this.isActive = isActive;
        this.contractMajorType = contractMajorType;
        this.contractMinorType = contractMinorType;
        this.nameList = nameList;
        this.notes = notes;
        this.contractParty=contractParty;
        this.descriptionList = descriptionList;
        this.createdDateTime = createdDateTime;
        this.customerId = customerId;
        this.updatedDateTime = updatedDateTime;
        this.customerIdentifier=customerIdentifier;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getContractMajorType() {
        return contractMajorType;
    }

    public void setContractMajorType(String contractMajorType) {
        this.contractMajorType = contractMajorType;
    }

    public String getContractMinorType() {
        return contractMinorType;
    }

    public void setContractMinorType(String contractMinorType) {
        this.contractMinorType = contractMinorType;
    }

    public String getNameList() {
        return nameList;
    }

    public void setNameList(String nameList) {
        this.nameList = nameList;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(String descriptionList) {
        this.descriptionList = descriptionList;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getContractParty() {
        return contractParty;
    }

    public void setContractParty(String contractParty) {
        this.contractParty = contractParty;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getUpdatedDateTime() { return updatedDateTime; }

    public void setUpdatedDateTime(String updatedDateTime) { this.updatedDateTime = updatedDateTime; }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }
}
