/*
 * Records how a CatalogDTO is shared, along with a status and the owning tenant. The share target
 * is named by a TenantRefDataDTO entity type plus a bare Integer id. Because that id is not a DTO
 * reference, only the type field says which kind of entity the number refers to.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CatalogShareStatusDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private CustomTenantDTO tenant;

	private TenantRefDataDTO sharedToEntityType;
	
	private TenantRefDataDTO catalogStatus;
	
	private Integer id;
	
	/**
	 * Read together with sharedToEntityType, since the same number can name different entities
	 * under different types.
	 */
	private Integer sharedToEntityId;
	
	private CatalogDTO catalog;

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public TenantRefDataDTO getSharedToEntityType() {
		return sharedToEntityType;
	}

	public void setSharedToEntityType(TenantRefDataDTO sharedToEntityType) {
		this.sharedToEntityType = sharedToEntityType;
	}

	public TenantRefDataDTO getCatalogStatus() {
		return catalogStatus;
	}

	public void setCatalogStatus(TenantRefDataDTO catalogStatus) {
		this.catalogStatus = catalogStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSharedToEntityId() {
		return sharedToEntityId;
	}

	public void setSharedToEntityId(Integer sharedToEntityId) {
		this.sharedToEntityId = sharedToEntityId;
	}

	public CatalogDTO getCatalog() {
		return catalog;
	}

	public void setCatalog(CatalogDTO catalog) {
		this.catalog = catalog;
	}

	@Override
	public String toString() {
		// Prints the whole nested catalog, including its line items and their tenants, so one
		// share status can produce a long line. The label is "CatalogShareStatus" without the DTO
		// suffix.
		return "CatalogShareStatus{" +
				"tenant=" + tenant +
				", sharedToEntityType=" + sharedToEntityType +
				", catalogStatus=" + catalogStatus +
				", id=" + id +
				", sharedToEntityId=" + sharedToEntityId +
				", catalog=" + catalog +
				'}';
	}
}
