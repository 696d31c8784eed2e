package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * IETaggingDTO
 * 
 *
 */
public class IETaggingDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO taggingType;
	private List<BoundaryDTO> boundaryList;
	/**
	 * The tenant is a CustomTenantDTO, not a plain id.
	 */
	private CustomTenantDTO taggedToTenant;
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Gets the tagging type.
	 *
	 * @return the taggingType
	 */
	public GlobalRefDataDTO getTaggingType() {
		return taggingType;
	}

	/**
	 * Sets the tagging type.
	 *
	 * @param taggingType
	 *            the taggingType to set
	 */
	public void setTaggingType(GlobalRefDataDTO taggingType) {
		this.taggingType = taggingType;
	}

	/**
	 * Gets the boundary list.
	 *
	 * @return the boundaryList
	 */
	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}

	/**
	 * Sets the boundary list.
	 *
	 * @param boundaryList
	 *            the boundaryList to set
	 */
	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}

	/**
	 * Gets the tagged to tenant.
	 *
	 * @return the taggedToTenant
	 */
	public CustomTenantDTO getTaggedToTenant() {
		return taggedToTenant;
	}

	/**
	 * Sets the tagged to tenant.
	 *
	 * @param taggedToTenant
	 *            the taggedToTenant to set
	 */
	public void setTaggedToTenant(CustomTenantDTO taggedToTenant) {
		this.taggedToTenant = taggedToTenant;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints the whole boundary list, so the output size follows the number of boundaries.
		return "IETaggingDTO [id=" + id + ", taggingType=" + taggingType + ", boundaryList=" + boundaryList
				+ ", taggedToTenant=" + taggedToTenant + "]";
	}

}
