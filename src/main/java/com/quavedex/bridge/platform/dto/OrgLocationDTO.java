package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Pairs an id with one reference-data location value. There is no equals or hashCode, so
 * comparison is by reference.
 */
public class OrgLocationDTO extends BaseDTO implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The id. */
	private Integer id;

	private GlobalRefDataDTO orgLocation;

	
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
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}


	/**
	 * Gets the org location.
	 *
	 * @return the orgLocation
	 */
	public GlobalRefDataDTO getOrgLocation() {
		return orgLocation;
	}


	/**
	 * Sets the org location.
	 *
	 * @param orgLocation the orgLocation to set
	 */
	public void setOrgLocation(GlobalRefDataDTO orgLocation) {
		this.orgLocation = orgLocation;
	}

	@Override
	public String toString() {
		return "OrgLocationDTO{id=" + id + ", orgLocation=" + orgLocation + "}";
	}
	
}
