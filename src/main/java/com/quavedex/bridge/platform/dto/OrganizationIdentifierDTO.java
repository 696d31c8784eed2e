/*
 * Holds one identifier of an organization: its value string plus a major type taken from global
 * reference data and a minor type taken from tenant reference data.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class OrganizationIdentifierDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String identifierTypeValue;
	/**
	 * The minor type is tenant-level reference data, while the major type below is global. Both
	 * are kept as full DTOs rather than ids.
	 */
	private TenantRefDataDTO identifierMinorType;
	private GlobalRefDataDTO identifierMajorType;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getIdentifierTypeValue() {
		return identifierTypeValue;
	}
	public void setIdentifierTypeValue(String identifierTypeValue) {
		this.identifierTypeValue = identifierTypeValue;
	}
	
	public TenantRefDataDTO getIdentifierMinorType() {
		return identifierMinorType;
	}
	public void setIdentifierMinorType(TenantRefDataDTO identifierMinorType) {
		this.identifierMinorType = identifierMinorType;
	}
	public GlobalRefDataDTO getIdentifierMajorType() {
		return identifierMajorType;
	}
	public void setIdentifierMajorType(GlobalRefDataDTO identifierMajorType) {
		this.identifierMajorType = identifierMajorType;
	}
	@Override
	public String toString() {
		// The label omits the DTO suffix and capitalises the major-type key. Anything that parses
		// this text must match that spelling.
		return "OrganizationIdentifier{" +
				"id=" + id +
				", identifierTypeValue=" + identifierTypeValue +
				", identifierMinorType=" + identifierMinorType +
				", IdentifierMajorType=" + identifierMajorType +
				'}';
	}
}
