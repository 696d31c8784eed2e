/*
 * Groups a contract's versions, parties, major and minor types, tenant, name and description text
 * lists, domain and customer into one serializable holder. Unlike most of its sibling classes it
 * does not extend BaseDTO. It defines no equals, hashCode or toString, so instances compare by
 * identity and print in Object's default form.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CustomContractWPDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Versions are held as CustomContractVersionWPDTO, not as CustomContractVersionDTO, so the two
	 * version types cannot be swapped here.
	 */
	private List<CustomContractVersionWPDTO> contractVersionList;
	private List<ContractPartyDTO> contractPartyList;
	/**
	 * The major type comes from global reference data and the minor type from tenant reference
	 * data; the two are different types.
	 */
	private GlobalRefDataDTO contractMajorType;
	private TenantRefDataDTO contractMinorType;
	private CustomTenantDTO tenant;
    /**
     * Both text lists are stored as given; nothing here checks for duplicate or missing entries.
     */
    private List<MLTextDTO> descriptionList;
    private List<MLTextDTO> nameList;
    private DomainDTO domain;
    private CustomerDTO customer;
	
    public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	

	public List<CustomContractVersionWPDTO> getContractVersionList() {
		return contractVersionList;
	}

	public void setContractVersionList(List<CustomContractVersionWPDTO> contractVersionList) {
		this.contractVersionList = contractVersionList;
	}

	public List<ContractPartyDTO> getContractPartyList() {
		return contractPartyList;
	}

	public void setContractPartyList(List<ContractPartyDTO> contractPartyList) {
		this.contractPartyList = contractPartyList;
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

	public CustomerDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerDTO customer) {
		this.customer = customer;
	}

	/**
	 * Static, so it returns the class constant 1 without needing an instance; serialization reads
	 * the field itself, not this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
