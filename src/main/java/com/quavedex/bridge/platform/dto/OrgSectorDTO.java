/*
 * Pairs an id with a sector code from global reference data through plain accessors; it declares
 * no equals or hashCode, and toString prints both fields.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class OrgSectorDTO extends BaseDTO implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	
	private Integer id;

	private GlobalRefDataDTO sectorCode;

	
	public Integer getId() {
		return id;
	}

	
	public void setId(Integer id) {
		this.id = id;
	}

	
	public GlobalRefDataDTO getSectorCode() {
		return sectorCode;
	}

	
	public void setSectorCode(GlobalRefDataDTO sectorCode) {
		this.sectorCode = sectorCode;
	}

	@Override
	public String toString() {
		return "OrgSectorDTO{id=" + id + ", sectorCode=" + sectorCode + "}";
	}
	
}
