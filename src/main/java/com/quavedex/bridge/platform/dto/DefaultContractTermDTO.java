/*
 * Describes a contract term in serializable form: an id, a global term type, a list of default
 * term attributes, a tenant, a list of MLTextDTO names and a sequence number. Only id takes part
 * in equals and hashCode, so two terms with the same id but different attributes or sequence are
 * the same element in sets and maps.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class DefaultContractTermDTO extends  BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO termType;
	private List<DefaultTermAttributeDTO> defaultTermAttributeList;
	private CustomTenantDTO tenant;
	/**
	 * The getter and setter hand out and store this list reference as is, so callers share it and
	 * can change its contents.
	 */
	private List<MLTextDTO> name;
	private Integer sequence;

	public List<MLTextDTO> getName() {
		return name;
	}
	public void setName(List<MLTextDTO> name) {
		this.name = name;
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
	 * @return the termType
	 */
	public GlobalRefDataDTO getTermType() {
		return termType;
	}
	/**
	 * @param termType the termType to set
	 */
	public void setTermType(GlobalRefDataDTO termType) {
		this.termType = termType;
	}
	/**
	 * @return the defaultTermAttributeList
	 */
	public List<DefaultTermAttributeDTO> getDefaultTermAttributeList() {
		return defaultTermAttributeList;
	}
	/**
	 * @param defaultTermAttributeList the defaultTermAttributeList to set
	 */
	public void setDefaultTermAttributeList(List<DefaultTermAttributeDTO> defaultTermAttributeList) {
		this.defaultTermAttributeList = defaultTermAttributeList;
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
	 * @return the sequence
	 */
	public Integer getSequence() {
		return sequence;
	}
	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id yields 31, and id 100 yields 131.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass instead of using instanceof keeps equality symmetric but rejects
		// subclasses outright.
		if (getClass() != obj.getClass())
			return false;
		DefaultContractTermDTO other = (DefaultContractTermDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// Unlike equals, this includes every field, and each list is shown through the toString of
		// its elements.
		return "DefaultContractTermDTO [id=" + id + ", termType=" + termType + ", defaultTermAttributeList="
				+ defaultTermAttributeList + ", tenant=" + tenant + ", name=" + name + ", sequence=" + sequence + "]";
	}

}
