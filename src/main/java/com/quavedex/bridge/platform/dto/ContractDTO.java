/*
 * Carries a contract header as a plain bean whose accessors store and return references unchanged.
 * The major type is global reference data, while the minor type is tenant reference data, so they
 * are different classes and do not mix. toString prints only the fields declared here, and prints
 * the nested domain and lists through their own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Contract header: major type, tenant-defined minor type, domain and the multilingual name
 * and description lists.
 */
public class ContractDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO contractMajorType;
	private TenantRefDataDTO contractMinorType;
	/**
	 * Declared as a raw List, unlike nameList, so the compiler checks no element type and any
	 * element read must be cast by the caller.
	 */
	private List descriptionList;
	private DomainDTO domain;
	/**
	 * The getter returns the stored list itself, so changes made through it change this contract.
	 */
	private List<MLTextDTO> nameList;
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
	public List getDescriptionList() {
		return descriptionList;
	}
	public void setDescriptionList(List descriptionList) {
		this.descriptionList = descriptionList;
	}
	public DomainDTO getDomain() {
		return domain;
	}
	public void setDomain(DomainDTO domain) {
		this.domain = domain;
	}
	public List<MLTextDTO> getNameList() {
		return nameList;
	}
	public void setNameList(List<MLTextDTO> nameList) {
		this.nameList = nameList;
	}
	@Override
	public String toString() {
		return "ContractDTO [id=" + id + ", contractMajorType=" + contractMajorType
				+ ", contractMinorType=" + contractMinorType
				+ ", descriptionList=" + descriptionList + ", domain=" + domain
				+ ", nameList=" + nameList + "]";
	}
}
