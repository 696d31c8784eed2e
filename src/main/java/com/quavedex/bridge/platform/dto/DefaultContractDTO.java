package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Default contract header. Equality is by id alone, so changing dates, types or name does not
 * change equality or hash.
 */
public class DefaultContractDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The Date is stored by reference, so a caller that mutates its Date after setting it changes
	 * this object too.
	 */
	private Date effectiveFrom;
	private GlobalRefDataDTO contractMajorType;
	private TenantRefDataDTO contractMinorType;
	/**
	 * Nothing here checks that effectiveTo comes after effectiveFrom; either date may be null.
	 */
	private Date effectiveTo;
	private Integer id;
	private CustomTenantDTO tenant;
	private DomainDTO domain;
	/**
	 * Multilingual name stored as a list of MLTextDTO entries rather than a single string.
	 */
	private List<MLTextDTO> name;

	public List<MLTextDTO> getName() {
		return name;
	}
	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}
	/**
	 * @return the effectiveFrom
	 */
	public Date getEffectiveFrom() {
		return effectiveFrom;
	}
	/**
	 * @param effectiveFrom the effectiveFrom to set
	 */
	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
	/**
	 * @return the contractMajorType
	 */
	public GlobalRefDataDTO getContractMajorType() {
		return contractMajorType;
	}
	/**
	 * @param contractMajorType the contractMajorType to set
	 */
	public void setContractMajorType(GlobalRefDataDTO contractMajorType) {
		this.contractMajorType = contractMajorType;
	}
	/**
	 * @return the contractMinorType
	 */
	public TenantRefDataDTO getContractMinorType() {
		return contractMinorType;
	}
	/**
	 * @param contractMinorType the contractMinorType to set
	 */
	public void setContractMinorType(TenantRefDataDTO contractMinorType) {
		this.contractMinorType = contractMinorType;
	}
	/**
	 * @return the effectiveTo
	 */
	public Date getEffectiveTo() {
		return effectiveTo;
	}
	/**
	 * @param effectiveTo the effectiveTo to set
	 */
	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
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
	 * @return the tenant
	 */
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	/**
	 * @param tenant the tenant to set
	 */
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	/**
	 * @return the domain
	 */
	public DomainDTO getDomain() {
		return domain;
	}
	/**
	 * @param domain the domain to set
	 */
	public void setDomain(DomainDTO domain) {
		this.domain = domain;
	}
	/**
	 * Hashing uses only id. Do not change id while the object sits in a hash-based collection, or
	 * it can no longer be found there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DefaultContractDTO other = (DefaultContractDTO) obj;
		// Null ids on both sides count as equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "DefaultContractDTO [effectiveFrom=" + effectiveFrom + ", contractMajorType=" + contractMajorType
				+ ", contractMinorType=" + contractMinorType + ", effectiveTo=" + effectiveTo + ", id=" + id
				+ ", tenant=" + tenant + ", domain=" + domain + ", name=" + name + "]";
	}

}
