/*
 * Describes a trader account: its classification, the marketer actor, the products it offers, its
 * contact people, the tenant it was onboarded into and its account status. Callers build it
 * through setters and read it through getters. No field is validated or defaulted, so every
 * reference and both lists start null. The major type uses global reference data while the minor
 * type uses tenant reference data, so the two come from different lookup sources.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class TraderDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer id;
    private GlobalRefDataDTO opportunityType;
    private GlobalRefDataDTO traderMajorType;
    private TenantRefDataDTO traderMinorType;
    private ActorDTO marketer;
    /**
     * Null until set. The setter keeps the caller's list instance and the getter returns that same
     * instance, so edits made through either side show up in this trader.
     */
    private List<TraderProductDTO> traderProductList;
    private List<TraderContactPersonDTO> traderContactPersonList;
    private CustomTenantDTO onBoardedTenant;
    private GlobalRefDataDTO accountStatus;
	/**
	 * Free text kept alongside the status; nothing here ties it to a particular status value.
	 */
	private String accountStatusComment;
	/**
	 * Kept as an unparsed String, so its format is whatever the producer wrote; no conversion
	 * happens here.
	 */
	private String deactivationDateTime;

    public Integer getId() {
	return id;
    }

    public void setId(Integer id) {
	this.id = id;
    }

    public GlobalRefDataDTO getOpportunityType() {
	return opportunityType;
    }

    public void setOpportunityType(GlobalRefDataDTO opportunityType) {
	this.opportunityType = opportunityType;
    }

    public ActorDTO getMarketer() {
	return marketer;
    }

    public void setMarketer(ActorDTO marketer) {
	this.marketer = marketer;
    }

    public List<TraderProductDTO> getTraderProductList() {
	return traderProductList;
    }

    public void setTraderProductList(List<TraderProductDTO> traderProductList) {
	this.traderProductList = traderProductList;
    }

    public List<TraderContactPersonDTO> getTraderContactPersonList() {
	return traderContactPersonList;
    }

    public void setTraderContactPersonList(List<TraderContactPersonDTO> traderContactPersonList) {
	this.traderContactPersonList = traderContactPersonList;
    }

    public GlobalRefDataDTO getTraderMajorType() {
	return traderMajorType;
    }

    public void setTraderMajorType(GlobalRefDataDTO traderMajorType) {
	this.traderMajorType = traderMajorType;
    }

    public TenantRefDataDTO getTraderMinorType() {
	return traderMinorType;
    }

    public void setTraderMinorType(TenantRefDataDTO traderMinorType) {
	this.traderMinorType = traderMinorType;
    }

    public CustomTenantDTO getOnBoardedTenant() {
	return onBoardedTenant;
    }

    public void setOnBoardedTenant(CustomTenantDTO onBoardedTenant) {
	this.onBoardedTenant = onBoardedTenant;
    }

    public GlobalRefDataDTO getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(GlobalRefDataDTO accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountStatusComment() {
        return accountStatusComment;
    }

    public void setAccountStatusComment(String accountStatusComment) {
        this.accountStatusComment = accountStatusComment;
    }

    public String getDeactivationDateTime() {
        return deactivationDateTime;
    }

    public void setDeactivationDateTime(String deactivationDateTime) {
        this.deactivationDateTime = deactivationDateTime;
    }

    /**
     * Concatenation calls toString on every nested DTO and on both lists, so each product and
     * contact entry is printed in full.
     */
    @Override
    public String toString() {
	return "TraderDTO{" + "id=" + id + ", opportunityType=" + opportunityType + ", traderMajorType="
		+ traderMajorType + ", traderMinorType=" + traderMinorType + ", marketer=" + marketer
		+ ", traderProductList=" + traderProductList + ", traderContactPersonList=" + traderContactPersonList
		+ ", onBoardedTenant=" + onBoardedTenant + ", accountStatus=" + accountStatus
        + ", accountStatusComment=" + accountStatusComment + ", deactivationDateTime=" + deactivationDateTime + "}";
    }

}
