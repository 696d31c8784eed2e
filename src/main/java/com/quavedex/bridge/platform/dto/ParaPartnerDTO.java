/*
 * Describes a partnership grant. It names the partner tenant, the tenant and user it acts for, and
 * the partnership and access types. It lists the IE ids, roles and users allowed access, along
 * with a process code and a record id. It extends PDPBaseDTO rather than the BaseDTO used by the
 * other DTOs here. It does not override toString, equals or hashCode, so those behave as that base
 * class defines them.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ParaPartnerDTO extends PDPBaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String partnerTenant;
	private String partnerForTenant;
	private String partnerForTenantUser;
	private String partnershipType;
	/**
	 * IE ids are kept as BigDecimal values, unlike the Integer ids used elsewhere. Code that
	 * compares them must use compareTo, because BigDecimal equals also compares scale.
	 */
	private List<BigDecimal> accessingIEList;
	/**
	 * Each access list is stored as given, with no copy. A null list and an empty list are both
	 * passed through unchanged.
	 */
	private List<String> accessingRoleList;
	private String accessType;
	private List<String> accessingUserList;
	private Integer id;
	private String processCode;

	public String getProcessCode() {
		return processCode;
	}
	public void setProcessCode(String processCode) {
		this.processCode = processCode;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getPartnershipType() {
		return partnershipType;
	}
	public void setPartnershipType(String partnershipType) {
		this.partnershipType = partnershipType;
	}

	public List<BigDecimal> getAccessingIEList() {
		return accessingIEList;
	}
	public void setAccessingIEList(List<BigDecimal> accessingIEList) {
		this.accessingIEList = accessingIEList;
	}

	public List<String> getAccessingRoleList() {
		return accessingRoleList;
	}
	public void setAccessingRoleList(List<String> accessingRoleList) {
		this.accessingRoleList = accessingRoleList;
	}

	public String getAccessType() {
		return accessType;
	}
	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public List<String> getAccessingUserList() {
		return accessingUserList;
	}
	public void setAccessingUserList(List<String> accessingUserList) {
		this.accessingUserList = accessingUserList;
	}

	public String getPartnerForTenant() {
		return partnerForTenant;
	}
	public void setPartnerForTenant(String partnerForTenant) {
		this.partnerForTenant = partnerForTenant;
	}
	public String getPartnerForTenantUser() {
		return partnerForTenantUser;
	}
	public void setPartnerForTenantUser(String partnerForTenantUser) {
		this.partnerForTenantUser = partnerForTenantUser;
	}
	public String getPartnerTenant() {
		return partnerTenant;
	}
	public void setPartnerTenant(String partnerTenant) {
		this.partnerTenant = partnerTenant;
	}
	
}
