/*
 * Holds one contract row for work allocation: its name, customer, grid location, numeric ids,
 * product text, team and member text, a selection flag and a contract type reference. It is a
 * serializable bean with no logic. Values come in through the all-fields constructor or the
 * setters and go out through the getters as stored.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.io.Serializable;

public class ContractWorkEntity implements Serializable {


    private String members;

    private String teamAllocated;

    private String contractName;

    private String customerName;

    /**
     * Java serialization of this object also writes location and contractType, so it throws
     * NotSerializableException if their runtime classes are not Serializable.
     */
    private GridDTO location;

    /**
     * The int ids stay 0 when the no-arg constructor is used and no setter runs, so 0 cannot be
     * told apart from "not set".
     */
    private int contractID;

    private String productSkuID;

    private int customerID;

    private int contractVersionID;
    private String contractProducts;

    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false. Unboxing a null
     * from getSelected into a boolean throws NullPointerException.
     */
    private Boolean selected;

    private TenantRefDataDTO contractType;

    /**
     * Leaves every object field null and every int field 0 until the setters are called.
     */
    public ContractWorkEntity(){

    }
    public String getMembers() {
        return members;
    }

    public TenantRefDataDTO getContractType() {
        return contractType;
    }

    public void setContractType(TenantRefDataDTO contractType) {
        this.contractType = contractType;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public GridDTO getLocation() {
        return location;
    }

    public int getContractID() {
        return contractID;
    }

    public void setContractID(int contractID) {
        this.contractID = contractID;
    }

    public String getProductSkuID() {
        return productSkuID;
    }

    public void setProductSkuID(String productSkuID) {
        this.productSkuID = productSkuID;
    }

    public int getCustomerID() {
        return customerID;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setLocation(GridDTO location) {
        this.location = location;
    }

    public String getTeamAllocated() {
        return teamAllocated;
    }

    public void setTeamAllocated(String teamAllocated) {
        this.teamAllocated = teamAllocated;
    }

    public int getContractVersionID() {
        return contractVersionID;
    }

    public String getContractProducts() {
        return contractProducts;
    }

    public void setContractProducts(String contractProducts) {
        this.contractProducts = contractProducts;
    }

    public void setContractVersionID(int contractVersionID) {
        this.contractVersionID = contractVersionID;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * The twelve arguments are assigned in declaration order. Reference arguments such as location
     * and contractType are stored as the same objects, so later changes made through the caller's
     * references show up here.
     */
    public ContractWorkEntity(String members, String teamAllocated, String contractName, String customerName, GridDTO location, int contractID, String productSkuID, int customerID, int contractVersionID, String contractProducts, Boolean selected,TenantRefDataDTO contractType) {
        this.members = members;
        this.teamAllocated = teamAllocated;
        this.contractName = contractName;
        this.customerName = customerName;
        this.location = location;
        this.contractID = contractID;
        this.productSkuID = productSkuID;
        this.customerID = customerID;
        this.contractVersionID = contractVersionID;
        this.contractProducts = contractProducts;
        this.selected = selected;
        this.contractType = contractType;
    }
}
