/*
 * Holds one default contract template as a Serializable value object: template id, major and minor
 * type, name, notes, contract and product terms, an active flag, an effective date range and
 * created/updated timestamps. The full constructor fills every field except recordId. The active
 * flag has two getters, isActive and getIsActive, and both return the same int field. Because no
 * serialVersionUID is declared, the JVM derives one from the class structure.
 */
package com.quavedex.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * This is the entity class of defaultContractTemplate
 */
public class DefaultContractTemplateEntity implements Serializable {
    /**
     * Not set by either constructor, so it stays 0 until setRecordId is called.
     */
    private int recordId;
    private int defaultContractId;
    /**
     * Kept as a plain string; no format is parsed or checked, and the same holds for
     * updatedDateTime.
     */
    private String createdDateTime;
    private String contractMajorType;
    private String contractMinorType;
    private String defaultContractName;
    private String defaultContractNotes;
    private String defaultContractTerms;
    private String defaultProductTerms;
    /**
     * An int flag, not a boolean; the class does not restrict its values.
     */
    private int isActive;
    /**
     * Date is mutable and the getters return the stored instance, so a caller that changes a
     * returned Date changes this template.
     */
    private Date effectiveToDate;
    private Date effectiveFromDate;
    private String updatedDateTime;

    public DefaultContractTemplateEntity() {
    }

    /**
     * effectiveToDate comes before effectiveFromDate here, the reverse of their getters' usual
     * reading order. Both are Date, so swapping them compiles without error, and the class does
     * not check that from precedes to.
     */
    public DefaultContractTemplateEntity(int defaultContractId, String createdDateTime,
                                         String contractMajorType, String contractMinorType,
                                         String defaultContractName, String defaultContractNotes,
                                         String defaultContractTerms, String defaultProductTerms,
                                         int isActive,Date effectiveToDate, Date effectiveFromDate,
                                        String updatedDateTime) {
        this.defaultContractId = defaultContractId;
        this.createdDateTime = createdDateTime;
        this.contractMajorType = contractMajorType;
        this.contractMinorType = contractMinorType;
        this.defaultContractName = defaultContractName;
        this.defaultContractNotes = defaultContractNotes;
        this.defaultContractTerms = defaultContractTerms;
        this.defaultProductTerms=defaultProductTerms;
        this.isActive = isActive;
        this.effectiveToDate=effectiveToDate;
        this.effectiveFromDate=effectiveFromDate;
        this.updatedDateTime=updatedDateTime;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getDefaultContractId() {
        return defaultContractId;
    }

    public void setDefaultContractId(int defaultContractId) {
        this.defaultContractId = defaultContractId;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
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

    public String getDefaultContractName() {
        return defaultContractName;
    }

    public void setDefaultContractName(String defaultContractName) {
        this.defaultContractName = defaultContractName;
    }

    public String getDefaultContractNotes() {
        return defaultContractNotes;
    }

    public void setDefaultContractNotes(String defaultContractNotes) {
        this.defaultContractNotes = defaultContractNotes;
    }

    public String getDefaultContractTerms() {
        return defaultContractTerms;
    }

    public void setDefaultContractTerms(String defaultContractTerms) {
        this.defaultContractTerms = defaultContractTerms;
    }

    public String getDefaultProductTerms() {
        return defaultProductTerms;
    }

    public void setDefaultProductTerms(String defaultProductTerms) {
        this.defaultProductTerms = defaultProductTerms;
    }

    /**
     * JavaBeans treats an "is" prefix as a getter only for boolean, so with an int return this is
     * a plain method; getIsActive below is the bean getter for the same field.
     */
    public int isActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public Date getEffectiveToDate() {
        return effectiveToDate;
    }

    public void setEffectiveToDate(Date effectiveToDate) {
        this.effectiveToDate = effectiveToDate;
    }

    public Date getEffectiveFromDate() {
        return effectiveFromDate;
    }

    public void setEffectiveFromDate(Date effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }

    /**
     * Returns the same field as isActive().
     */
    public int getIsActive() { return isActive; }

    public String getUpdatedDateTime() {   return updatedDateTime;  }

    public void setUpdatedDateTime(String updatedDateTime) { this.updatedDateTime = updatedDateTime; }
}
