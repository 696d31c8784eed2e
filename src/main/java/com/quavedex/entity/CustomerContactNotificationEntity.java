/*
 * Gathers the data for one customer contact notice into a Serializable object: billing name and
 * address, ward, prabhag and file number, the customer's email and phone, lists of contact-person
 * details, a list of contract term details, total value, period, household count and a stage code.
 * It has only the implicit no-arg constructor, so every field starts null and is filled through
 * setters. toString renders every field for logging or debugging. Because no serialVersionUID is
 * declared, the JVM derives one from the class structure.
 */
package com.quavedex.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerContactNotificationEntity implements Serializable {


    private String adminCharges;
    /**
     * When this object is serialized, the list and each of its elements are serialized too, so
     * they must be Serializable or writing fails with NotSerializableException.
     */
    private List<ContractTermDetailEntity> contractTermDetailEntityList;
    /**
     * Billing address parts are separate strings with no format or length checks, including the
     * pin code.
     */
    private String customerBillingAddressLine1;
    private String customerBillingAddressLine2;
    private String customerBillingCity;
    private String customerBillingName;
    private String customerBillingPinCode;
    private String customerWard;
    private String fileNo;
    private String prabhagName;
    private String prabhagNumber;
    private String customerEmailId;
    private String customerContactNumber;
    /**
     * The four contact-person lists are independent. This class neither checks their sizes nor
     * keeps their indices aligned, so any pairing by position depends on the code that fills them.
     */
    private List<String > pocNames;
    private List<String> pocNumber;
    private List<String> pocEmailIds;
    private List<String> pocDesignations;
    /**
     * A string, not a number, so no arithmetic or rounding happens here.
     */
    private String totalContractValue;
    private String contractPeriod;
    /**
     * A boxed Integer, so null (not set) is distinct from 0, and unboxing a null value throws
     * NullPointerException.
     */
    private Integer noOfHouseHolds;
    private String contractVersionStageDataCode;

    public String getContractVersionStageDataCode() {
        return contractVersionStageDataCode;
    }

    public void setContractVersionStageDataCode(String contractVersionStageDataCode) {
        this.contractVersionStageDataCode = contractVersionStageDataCode;
    }



    public String getContractPeriod() {
        return contractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        this.contractPeriod = contractPeriod;
    }

    public String getAdminCharges() {
        return adminCharges;
    }

    /**
     * Strings are wrapped in single quotes and lists and the Integer are not, e.g. adminCharges
     * "50" prints as adminCharges='50', while an unset one prints as adminCharges='null'. Lists
     * print through their own toString, and ContractTermDetailEntity elements through theirs. The
     * output order differs from the field declaration order.
     */
    @Override
    public String toString() {
        return "CustomerContactNotificationEntity{" +
                "adminCharges='" + adminCharges + '\'' +
                ", customerBillingName='" + customerBillingName + '\'' +
                ", customerBillingAddressLine1='" + customerBillingAddressLine1 + '\'' +
                ", customerBillingAddressLine2='" + customerBillingAddressLine2 + '\'' +
                ", customerBillingPinCode='" + customerBillingPinCode + '\'' +
                ", customerBillingCity='"+customerBillingCity+'\''+
                ", customerWard='" + customerWard + '\'' +
                ", prabhagName='" + prabhagName + '\'' +
                ", prabhagNumber='" + prabhagNumber + '\'' +
                ", fileNo='" + fileNo + '\'' +
                ", customerEmailId='" + customerEmailId + '\'' +
                ", customerContactNumber='" + customerContactNumber + '\'' +
                ", pocNames=" + pocNames +
                ", pocNumber=" + pocNumber +
                ", pocEmailIds=" + pocEmailIds +
                ", pocDesignations=" + pocDesignations +
                ", contractTermDetailEntityList=" + contractTermDetailEntityList +
                ", totalContractValue='" + totalContractValue + '\'' +
                ", contractPeriod='" + contractPeriod + '\'' +
                ", noOfHouseHolds=" + noOfHouseHolds +
                ", contractVersionStageDataCode='" + contractVersionStageDataCode + '\'' +

                '}';
    }


    public Integer getNoOfHouseHolds() {
        return noOfHouseHolds;
    }

    public void setNoOfHouseHolds(Integer noOfHouseHolds) {
        this.noOfHouseHolds = noOfHouseHolds;
    }

    /**
     * Kept apart from its getter above but works the same way: a plain assignment.
     */
    public void setAdminCharges(String adminCharges) {
        this.adminCharges = adminCharges;
    }

    public List<ContractTermDetailEntity> getContractTermDetailEntityList() {
        return contractTermDetailEntityList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object; the same holds for the contact-person list setters.
     */
    public void setContractTermDetailEntityList(List<ContractTermDetailEntity> contractTermDetailEntityList) {
        this.contractTermDetailEntityList = contractTermDetailEntityList;
    }

    public String getCustomerBillingAddressLine1() {
        return customerBillingAddressLine1;
    }

    public void setCustomerBillingAddressLine1(String customerBillingAddressLine1) {
        this.customerBillingAddressLine1 = customerBillingAddressLine1;
    }

    public String getCustomerBillingAddressLine2() {
        return customerBillingAddressLine2;
    }

    public void setCustomerBillingAddressLine2(String customerBillingAddressLine2) {
        this.customerBillingAddressLine2 = customerBillingAddressLine2;
    }

    public String getCustomerBillingCity() {
        return customerBillingCity;
    }

    public void setCustomerBillingCity(String customerBillingCity) {
        this.customerBillingCity = customerBillingCity;
    }

    public String getCustomerBillingName() {
        return customerBillingName;
    }

    public void setCustomerBillingName(String customerBillingName) {
        this.customerBillingName = customerBillingName;
    }

    public String getCustomerBillingPinCode() {
        return customerBillingPinCode;
    }

    public void setCustomerBillingPinCode(String customerBillingPinCode) {
        this.customerBillingPinCode = customerBillingPinCode;
    }

    public String getCustomerWard() {
        return customerWard;
    }

    public void setCustomerWard(String customerWard) {
        this.customerWard = customerWard;
    }

    public List<String> getPocDesignations() {
        return pocDesignations;
    }

    /**
     * No check ties this list's size to the other contact-person lists.
     */
    public void setPocDesignations(List<String> pocDesignations) {
        this.pocDesignations = pocDesignations;
    }

    public List<String> getPocEmailIds() {
        return pocEmailIds;
    }

    public void setPocEmailIds(List<String> pocEmailIds) {
        this.pocEmailIds = pocEmailIds;
    }

    public List<String> getPocNames() {
        return pocNames;
    }

    public void setPocNames(List<String> pocNames) {
        this.pocNames = pocNames;
    }

    public List<String> getPocNumber() {
        return pocNumber;
    }

    public void setPocNumber(List<String> pocNumber) {
        this.pocNumber = pocNumber;
    }

    public String getPrabhagName() {
        return prabhagName;
    }

    public void setPrabhagName(String prabhagName) {
        this.prabhagName = prabhagName;
    }

    public String getPrabhagNumber() {
        return prabhagNumber;
    }

    public void setPrabhagNumber(String prabhagNumber) {
        this.prabhagNumber = prabhagNumber;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getCustomerEmailId() {
        return customerEmailId;
    }

    public void setCustomerEmailId(String customerEmailId) {
        this.customerEmailId = customerEmailId;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    public void setCustomerContactNumber(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public String getTotalContractValue() {
        return totalContractValue;
    }

    public void setTotalContractValue(String totalContractValue) {
        this.totalContractValue = totalContractValue;
    }
}
