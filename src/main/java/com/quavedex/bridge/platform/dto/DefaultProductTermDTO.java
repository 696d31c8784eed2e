package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Default term tied to a product SKU. Equality and hash use id only, so productSKU and sequence
 * are ignored.
 */
public class DefaultProductTermDTO  extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO termType;
	private List<DefaultTermAttributeDTO> defaultTermAttributeList;
	/**
	 * A LinkedDTO reference to the SKU; it may be null.
	 */
	private LinkedDTO productSKU;
	private CustomTenantDTO tenant;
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
	 * @return the productSKU
	 */
	public LinkedDTO getProductSKU() {
		return productSKU;
	}
	/**
	 * @param productSKU the productSKU to set
	 */
	public void setProductSKU(LinkedDTO productSKU) {
		this.productSKU = productSKU;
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
	/**
	 * A null id yields 31; id 100 yields 131.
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
		DefaultProductTermDTO other = (DefaultProductTermDTO) obj;
		// Null ids on both sides compare equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	/**
	 * name and sequence are not printed here, so terms differing only in those print the same.
	 */
	@Override
	public String toString() {
		return "DefaultProductTermDTO [id=" + id + ", termType=" + termType + ", defaultTermAttributeList="
				+ defaultTermAttributeList + ", productSKU=" + productSKU + ", tenant=" + tenant + "]";
	}

}
