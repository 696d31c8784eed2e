/*
 * Records one asset issued to a distribution node, as a plain bean whose accessors keep references
 * unchanged. It declares no id field of its own. toString prints just the four fields declared
 * here.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * An asset issued to a distribution node: the tenant asset, its number, status and issue
 * date.
 */
public class DNAssetDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private TenantAssetMasterDTO asset;
	private String assetNumber;
	private TenantRefDataDTO assetStatus;
	/**
	 * A mutable java.util.Date shared with the caller, so changing the instance returned by
	 * getIssueDate changes this record.
	 */
	private Date issueDate;
	public TenantAssetMasterDTO getAsset() {
		return asset;
	}
	public void setAsset(TenantAssetMasterDTO asset) {
		this.asset = asset;
	}
	public String getAssetNumber() {
		return assetNumber;
	}
	public void setAssetNumber(String assetNumber) {
		this.assetNumber = assetNumber;
	}
	public TenantRefDataDTO getAssetStatus() {
		return assetStatus;
	}
	public void setAssetStatus(TenantRefDataDTO assetStatus) {
		this.assetStatus = assetStatus;
	}
	public Date getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	@Override
	public String toString() {
		return "DNAssetDTO [asset=" + asset + ", assetNumber=" + assetNumber
				+ ", assetStatus=" + assetStatus + ", issueDate=" + issueDate + "]";
	}
}
