/*
 * Carries an attribute record made of a list of MLTextDTO values, its tenant, a
 * ContractTermAttribMasterDTO and a sequence number, all tied to an Integer id. Equality and
 * hashing depend on id alone. Two records with the same id therefore compare equal even when their
 * values, tenant or sequence differ.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class DefaultTermAttributeDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The accessors below store and return this list by reference, so a caller that edits the list
	 * it received also changes this object.
	 */
	private List<MLTextDTO> attributeValueList;
	private CustomTenantDTO tenant;
	private ContractTermAttribMasterDTO cTAttribMaster;
	private Integer sequence;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<MLTextDTO> getAttributeValueList() {
		return attributeValueList;
	}
	public void setAttributeValueList(List<MLTextDTO> attributeValueList) {
		this.attributeValueList = attributeValueList;
	}
	
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	
	public ContractTermAttribMasterDTO getcTAttribMaster() {
		return cTAttribMaster;
	}
	public void setcTAttribMaster(ContractTermAttribMasterDTO cTAttribMaster) {
		this.cTAttribMaster = cTAttribMaster;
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
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash is 31 + id.hashCode(). For example, id 7 gives 38 and a null id gives 31. This
		// agrees with equals, which also looks only at id.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This is an exact class check, not instanceof, so a subclass instance is never equal to a
		// DefaultTermAttributeDTO with the same id.
		if (getClass() != obj.getClass())
			return false;
		DefaultTermAttributeDTO other = (DefaultTermAttributeDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "DefaultTermAttributeDTO [id=" + id + ", attributeValueList="
				+ attributeValueList + ", tenant=" + tenant + ", cTAttribMaster="
				+ cTAttribMaster + ", sequence=" + sequence + "]";
	}

	

}
