/*
 * Carries one contract with its classification, owning tenant, domain, customer and several lists:
 * MLTextDTO names and descriptions, versions, parties, governors, IE entries and strings named
 * dnNames. The major type is a GlobalRefDataDTO while the minor type is a TenantRefDataDTO, so the
 * two are typed differently. Getters and setters return and store references as given. Unlike the
 * id-keyed DTOs beside it, this class overrides neither equals nor hashCode, so comparison falls
 * to whatever BaseDTO or Object provides.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CustomContractDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	
	private GlobalRefDataDTO contractMajorType;
	
	private TenantRefDataDTO contractMinorType;
	
	private CustomTenantDTO tenant;
	
	private List<MLTextDTO> descriptionList;
	
	private List<MLTextDTO> nameList;
	
	private DomainDTO domain;
	
	private List<CustomContractVersionDTO> contractVersionList;
	
	/**
	 * Accessors are spelled getiEList and setiEList, the field name placed after get and set
	 * unchanged; code that finds properties by method name depends on this spelling.
	 */
	private List<IEDTO> iEList;
	
	private List<ContractPartyDTO> contractPartyList;
	
	private CustomerDTO customer;
	
	private List<ContractGovernorDTO> contractGovernorList;
	
	/**
	 * Plain list of strings with no checks on content or duplicates.
	 */
	private List<String> dnNames;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getContractMajorType() {
		return contractMajorType;
	}

	public void setContractMajorType(GlobalRefDataDTO contractMajorType) {
		this.contractMajorType = contractMajorType;
	}

	public TenantRefDataDTO getContractMinorType() {
		return contractMinorType;
	}

	public void setContractMinorType(TenantRefDataDTO contractMinorType) {
		this.contractMinorType = contractMinorType;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public List<MLTextDTO> getDescriptionList() {
		return descriptionList;
	}

	public void setDescriptionList(List<MLTextDTO> descriptionList) {
		this.descriptionList = descriptionList;
	}

	public List<MLTextDTO> getNameList() {
		return nameList;
	}

	public void setNameList(List<MLTextDTO> nameList) {
		this.nameList = nameList;
	}

	public DomainDTO getDomain() {
		return domain;
	}

	public void setDomain(DomainDTO domain) {
		this.domain = domain;
	}

	public List<CustomContractVersionDTO> getContractVersionList() {
		return contractVersionList;
	}

	public void setContractVersionList(List<CustomContractVersionDTO> contractVersionList) {
		this.contractVersionList = contractVersionList;
	}

	public List<IEDTO> getiEList() {
		return iEList;
	}

	public void setiEList(List<IEDTO> iEList) {
		this.iEList = iEList;
	}

	public List<ContractPartyDTO> getContractPartyList() {
		return contractPartyList;
	}

	public void setContractPartyList(List<ContractPartyDTO> contractPartyList) {
		this.contractPartyList = contractPartyList;
	}

	public List<ContractGovernorDTO> getContractGovernorList() {
		return contractGovernorList;
	}

	public void setContractGovernorList(List<ContractGovernorDTO> contractGovernorList) {
		this.contractGovernorList = contractGovernorList;
	}

	public CustomerDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerDTO customer) {
		this.customer = customer;
	}

	public List<String> getDnNames() {
		return dnNames;
	}

	public void setDnNames(List<String> dnNames) {
		this.dnNames = dnNames;
	}

	/**
	 * Lists fields by concatenation and prints the governor list with spaces around its equals
	 * sign; dnNames does not appear in the output.
	 */
	@Override
	public String toString() {
		return "CustomContractDTO [id=" + id + ", contractMajorType=" + contractMajorType + ", contractMinorType="
				+ contractMinorType + ", tenant=" + tenant + ", descriptionList=" + descriptionList + ", nameList="
				+ nameList + ", domain=" + domain + ", contractVersionList=" + contractVersionList + ", iEList="
				+ iEList + ", contractPartyList=" + contractPartyList + ", customer=" + customer
				+ ",contractGovernorList = " + contractGovernorList + "]";
	}




}
