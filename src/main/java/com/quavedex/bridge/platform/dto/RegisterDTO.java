/*
 * Describes a register with a global major type and a tenant minor type, a tenant object, an id, a
 * usedFrom and uedTill date pair, and MLTextDTO lists for name, description and purpose. It holds
 * data only, and setters accept any value, including null.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RegisterDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private GlobalRefDataDTO registerMajorType;
	/**
	 * No code here checks that this date falls after usedFrom, so any pair is accepted, including
	 * one with either date null.
	 */
	private Date uedTill;
	private TenantRefDataDTO registerMinorType;
	private Date usedFrom;
	private Integer id;
	/**
	 * Held as a CustomTenantDTO object, not the Integer tenant id used by the QC types in this
	 * package.
	 */
	private CustomTenantDTO tenant;
	/**
	 * Each of these three fields is a list of MLTextDTO entries, so one field can carry several
	 * texts.
	 */
	private List<MLTextDTO> description;
	private List<MLTextDTO> name;
	private List<MLTextDTO> purpose;

	public GlobalRefDataDTO getRegisterMajorType() {
		return registerMajorType;
	}

	public void setRegisterMajorType(GlobalRefDataDTO registerMajorType) {
		this.registerMajorType = registerMajorType;
	}

	public Date getUedTill() {
		return uedTill;
	}

	public void setUedTill(Date uedTill) {
		this.uedTill = uedTill;
	}

	public TenantRefDataDTO getRegisterMinorType() {
		return registerMinorType;
	}

	public void setRegisterMinorType(TenantRefDataDTO registerMinorType) {
		this.registerMinorType = registerMinorType;
	}

	public Date getUsedFrom() {
		return usedFrom;
	}

	public void setUsedFrom(Date usedFrom) {
		this.usedFrom = usedFrom;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List<MLTextDTO> getDescription() {
		return description;
	}

	public void setDescription(List<MLTextDTO> description) {
		this.description = description;
	}

	public List<MLTextDTO> getName() {
		return name;
	}

	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}

	public List<MLTextDTO> getPurpose() {
		return purpose;
	}

	public void setPurpose(List<MLTextDTO> purpose) {
		this.purpose = purpose;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Separates fields with "," and " = ", a layout unlike that of the other DTOs here.
		return "RegisterDTO [registerMajorType = " + registerMajorType + ",uedTill = " + uedTill
				+ ",registerMinorType = " + registerMinorType + ",usedFrom = " + usedFrom + ",id = " + id
				+ ",tenant = " + tenant + ",description = " + description + ",name = " + name + ",purpose = " + purpose
				+ "]";
	}

}
