/*
 * Holds one asset kind of a tenant as plain properties: an id, a free-text name, and the asset
 * type as a global reference data entry. toString lists all three, and the nested one prints
 * through its own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An asset kind a tenant hands out, with its name and asset type.
 */
public class TenantAssetMasterDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so it can be null, and it is null until setId is called.
	 */
	private Integer id;
	private GlobalRefDataDTO assetType;
	private String name;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getAssetType() {
		return assetType;
	}
	public void setAssetType(GlobalRefDataDTO assetType) {
		this.assetType = assetType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "TenantAssetMasterDTO [id=" + id + ", assetType=" + assetType + ", name=" + name
				+ "]";
	}
}
