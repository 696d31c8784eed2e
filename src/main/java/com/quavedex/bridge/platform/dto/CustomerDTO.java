package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedCustomerTenantDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedCustomerUserDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Plain serializable carrier for a customer record; every field starts null and no setter checks
 * or copies its argument, so lists are shared with the caller.
 */
public class CustomerDTO extends BaseDTO implements Serializable{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private GlobalRefDataDTO customerMajorType;
	private TenantRefDataDTO customerMinorType;
	/**
	 * Boxed Integer, so "not set" is null rather than zero; unboxing an unset value throws a
	 * NullPointerException.
	 */
	private Integer loyaltyPoints;
	private Integer customerSize;
	private Integer id;
	private String identifier;
	/**
	 * Each list field stays null until its setter is called; callers must null-check before
	 * iterating.
	 */
	private List<DomainDTO> domainList;
	private List<FeedbackDTO> feedbackList;
	private LinkedCustomerTenantDTO customerTenant;
	private CurrencyValueDTO revenue;
	private LinkedCustomerUserDTO user;
	private List<CustomerAddressDTO> customerAddressList;
	private List<CustomerContactDTO> customerContactList;
	private List<CustomerContactPersonDTO> customerContactPersonList;
	private List<TenantContactPersonDTO> tenantContactPersonList;
	private List<ExtraAttributeDTO> extraAttributeList;
	private TenantRefDataDTO paymentMode;
	private List<ActorDTO> assignedToActorList;
	private List<LinkedDTO> leadList;
	private String gstinUIN;
	/**
	 * Boxed Boolean, so it has three states: true, false and null for unset.
	 */
	private Boolean sez;



	/**
	 * @return the gstinUIN
	 */
	public String getGstinUIN() {
		return gstinUIN;
	}
	/**
	 * @param gstinUIN the gstinUIN to set
	 */
	public void setGstinUIN(String gstinUIN) {
		this.gstinUIN = gstinUIN;
	}
	/**
	 * @return the sez
	 */
	public Boolean getSez() {
		return sez;
	}
	/**
	 * @param sez the sez to set
	 */
	public void setSez(Boolean sez) {
		this.sez = sez;
	}
	/**
	 * @return the extraAttributeList
	 */
	public List<ExtraAttributeDTO> getExtraAttributeList() {
		return extraAttributeList;
	}
	/**
	 * @param extraAttributeList the extraAttributeList to set
	 */
	public void setExtraAttributeList(List<ExtraAttributeDTO> extraAttributeList) {
		this.extraAttributeList = extraAttributeList;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the customerMajorType
	 */
	public GlobalRefDataDTO getCustomerMajorType() {
		return customerMajorType;
	}
	/**
	 * @param customerMajorType the customerMajorType to set
	 */
	public void setCustomerMajorType(GlobalRefDataDTO customerMajorType) {
		this.customerMajorType = customerMajorType;
	}
	/**
	 * @return the customerMinorType
	 */
	public TenantRefDataDTO getCustomerMinorType() {
		return customerMinorType;
	}
	/**
	 * @param customerMinorType the customerMinorType to set
	 */
	public void setCustomerMinorType(TenantRefDataDTO customerMinorType) {
		this.customerMinorType = customerMinorType;
	}
	/**
	 * @return the loyaltyPoints
	 */
	public Integer getLoyaltyPoints() {
		return loyaltyPoints;
	}
	/**
	 * @param loyaltyPoints the loyaltyPoints to set
	 */
	public void setLoyaltyPoints(Integer loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
	}
	/**
	 * @return the customerSize
	 */
	public Integer getCustomerSize() {
		return customerSize;
	}
	/**
	 * @param customerSize the customerSize to set
	 */
	public void setCustomerSize(Integer customerSize) {
		this.customerSize = customerSize;
	}
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}
	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	/**
	 * @return the domainList
	 */
	public List<DomainDTO> getDomainList() {
		return domainList;
	}
	/**
	 * @param domainList the domainList to set
	 */
	public void setDomainList(List<DomainDTO> domainList) {
		this.domainList = domainList;
	}
	/**
	 * @return the feedbackList
	 */
	public List<FeedbackDTO> getFeedbackList() {
		return feedbackList;
	}
	/**
	 * @param feedbackList the feedbackList to set
	 */
	public void setFeedbackList(List<FeedbackDTO> feedbackList) {
		this.feedbackList = feedbackList;
	}
	/**
	 * @return the customerTenant
	 */
	public LinkedCustomerTenantDTO getCustomerTenant() {
		return customerTenant;
	}
	/**
	 * @param customerTenant the customerTenant to set
	 */
	public void setCustomerTenant(LinkedCustomerTenantDTO customerTenant) {
		this.customerTenant = customerTenant;
	}
	/**
	 * @return the revenue
	 */
	public CurrencyValueDTO getRevenue() {
		return revenue;
	}
	/**
	 * @param revenue the revenue to set
	 */
	public void setRevenue(CurrencyValueDTO revenue) {
		this.revenue = revenue;
	}
	/**
	 * @return the user
	 */
	public LinkedCustomerUserDTO getUser() {
		return user;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(LinkedCustomerUserDTO user) {
		this.user = user;
	}
	/**
	 * @return the customerAddressList
	 */
	public List<CustomerAddressDTO> getCustomerAddressList() {
		return customerAddressList;
	}
	/**
	 * @param customerAddressList the customerAddressList to set
	 */
	public void setCustomerAddressList(List<CustomerAddressDTO> customerAddressList) {
		this.customerAddressList = customerAddressList;
	}
	/**
	 * @return the customerContactList
	 */
	public List<CustomerContactDTO> getCustomerContactList() {
		return customerContactList;
	}
	/**
	 * @param customerContactList the customerContactList to set
	 */
	public void setCustomerContactList(List<CustomerContactDTO> customerContactList) {
		this.customerContactList = customerContactList;
	}
	/**
	 * @return the customerContactPersonList
	 */
	public List<CustomerContactPersonDTO> getCustomerContactPersonList() {
		return customerContactPersonList;
	}
	/**
	 * @param customerContactPersonList the customerContactPersonList to set
	 */
	public void setCustomerContactPersonList(List<CustomerContactPersonDTO> customerContactPersonList) {
		this.customerContactPersonList = customerContactPersonList;
	}
	/**
	 * @return the tenantContactPersonList
	 */
	public List<TenantContactPersonDTO> getTenantContactPersonList() {
		return tenantContactPersonList;
	}
	/**
	 * @param tenantContactPersonList the tenantContactPersonList to set
	 */
	public void setTenantContactPersonList(List<TenantContactPersonDTO> tenantContactPersonList) {
		this.tenantContactPersonList = tenantContactPersonList;
	}
	/**
	 * @return the paymentMode
	 */
	public TenantRefDataDTO getPaymentMode() {
		return paymentMode;
	}
	/**
	 * @param paymentMode the paymentMode to set
	 */
	public void setPaymentMode(TenantRefDataDTO paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * @return the leadList
	 */
	public List<LinkedDTO> getLeadList() {
		return leadList;
	}
	/**
	 * @param leadList the leadList to set
	 */
	public void setLeadList(List<LinkedDTO> leadList) {
		this.leadList = leadList;
	}
	/**
	 * @return the assignedToActorList
	 */
	public List<ActorDTO> getAssignedToActorList() {
		return assignedToActorList;
	}
	/**
	 * @param assignedToActorList the assignedToActorList to set
	 */
	public void setAssignedToActorList(List<ActorDTO> assignedToActorList) {
		this.assignedToActorList = assignedToActorList;
	}

	/**
	 * Every list and nested object is rendered through its own toString, so a cycle back to this
	 * customer through a nested object would recurse without end. Null fields print as "null".
	 */
	@Override
	public String toString() {
		// leadList is not included in this output, so two customers differing only in leads print
		// the same.
		return "CustomerDTO [name=" + name + ", customerMajorType=" + customerMajorType + ", customerMinorType="
				+ customerMinorType + ", loyaltyPoints=" + loyaltyPoints + ", customerSize=" + customerSize + ", id="
				+ id + ", identifier=" + identifier + ", domainList=" + domainList + ", feedbackList=" + feedbackList
				+ ", customerTenant=" + customerTenant + ", revenue=" + revenue + ", user=" + user + ", gstinUIN="
				+ gstinUIN + ", sez=" + sez + ", customerAddressList=" + customerAddressList + ", customerContactList="
				+ customerContactList + ", customerContactPersonList=" + customerContactPersonList
				+ ", tenantContactPersonList=" + tenantContactPersonList + ", extraAttributeList=" + extraAttributeList
				+ ", paymentMode=" + paymentMode + ", assignedToActorList=" + assignedToActorList + "]";
	}

}
