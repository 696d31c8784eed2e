/*
 * Holds one version of a contract as a Serializable value object: version id, active flag, a link
 * to a contract record, stage, version label, notes, terms, products, sign-off list, termination
 * details, a creation timestamp and an effective and terminated date. The full constructor fills
 * every field except recordId and contractValue, which are only set through their setters. The
 * effective and terminated dates are java.util.Date objects, while createdDateTime is a plain
 * string. Because no serialVersionUID is declared, the JVM derives one from the class structure,
 * so changing the fields changes it.
 */
package com.quavedex.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * This is the entity class of contractVersion
 */
public class ContractVersionEntity implements Serializable {
    /**
     * Not set by either constructor, so it stays 0 until setRecordId is called.
     */
    private int recordId;
    private int contractVersionId;
    private int isActive;
    /**
     * Stored as an int; the class does not check it against any contract record.
     */
    private int contractRecordIdFK;
    private String terminationNotes;
    private String stage;
    private String notes;
    private String contractTerms;
    private String contractProducts;
    /**
     * A plain string, unlike the three Date fields below; no format is enforced.
     */
    private String createdDateTime;
    /**
     * These three Date fields have package access, so other classes in this package can assign
     * them without the setters. Date is mutable and the getters return the stored instance, so a
     * caller that changes a returned Date changes this entity.
     */
    Date effectiveFromDate;
    Date effectiveToDate;
    Date terminatedDate;
    private String contractVersionSignOffList;
    private String terminatedBy;
    private String version;
    /**
     * Not a constructor parameter; stays null unless setContractValue is called.
     */
    private String contractValue;

    public ContractVersionEntity() {
    }

    /**
     * The order is positional and mostly String, e.g. version follows stage and terminatedBy
     * follows notes, so swapped String arguments compile without error.
     */
    public ContractVersionEntity(int contractVersionId, int isActive, int contractRecordIdFK, String terminationNotes,
                                 String stage, String version, String notes, String terminatedBy, String contractTerms,
                                 String contractProducts, String createdDateTime, String contractVersionSignOffList,
                                 Date effectiveFromDate, Date effectiveToDate, Date terminatedDate) {
        this.contractVersionId = contractVersionId;
        this.isActive = isActive;
        this.contractRecordIdFK=contractRecordIdFK;
        this.terminationNotes = terminationNotes;
        this.stage = stage;
        this.notes = notes;
        this.contractTerms = contractTerms;
        this.contractProducts=contractProducts;
        this.createdDateTime = createdDateTime;
        this.effectiveFromDate = effectiveFromDate;
        this.effectiveToDate = effectiveToDate;
        this.terminatedDate = terminatedDate;
        this.contractVersionSignOffList=contractVersionSignOffList;
        this.terminatedBy=terminatedBy;
        this.version = version;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getContractVersionId() {
        return contractVersionId;
    }

    public void setContractVersionId(int contractVersionId) {
        this.contractVersionId = contractVersionId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getTerminationNotes() {
        return terminationNotes;
    }

    public void setTerminationNotes(String terminationNotes) {
        this.terminationNotes = terminationNotes;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getContractTerms() {
        return contractTerms;
    }

    public void setContractTerms(String contractTerms) {
        this.contractTerms = contractTerms;
    }

    public String getContractProducts() {
        return contractProducts;
    }

    public void setContractProducts(String contractProducts) {
        this.contractProducts = contractProducts;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Date getEffectiveFromDate() {
        return effectiveFromDate;
    }

    public void setEffectiveFromDate(Date effectiveFromDate) {
        this.effectiveFromDate = effectiveFromDate;
    }

    public Date getEffectiveToDate() {
        return effectiveToDate;
    }

    public void setEffectiveToDate(Date effectiveToDate) {
        this.effectiveToDate = effectiveToDate;
    }

    public Date getTerminatedDate() {
        return terminatedDate;
    }

    public void setTerminatedDate(Date terminatedDate) {
        this.terminatedDate = terminatedDate;
    }

    /**
     * The lowercase c is part of the method name. JavaBeans decapitalisation still yields the
     * property name contractRecordIdFK for this pair.
     */
    public int getcontractRecordIdFK() {
        return contractRecordIdFK;
    }

    public void setcontractRecordIdFK(int contractRecordIdFK) {
        this.contractRecordIdFK = contractRecordIdFK;
    }

    public String getContractVersionSignOffList() {
        return contractVersionSignOffList;
    }

    public void setContractVersionSignOffList(String contractVersionSignOffList) {
        this.contractVersionSignOffList = contractVersionSignOffList;
    }

    public String getTerminatedBy() {
        return terminatedBy;
    }

    public void setTerminatedBy(String terminatedBy) {
        this.terminatedBy = terminatedBy;
    }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }

    public String getContractValue() { return contractValue; }

    public void setContractValue(String contractValue) { this.contractValue = contractValue; }
}
