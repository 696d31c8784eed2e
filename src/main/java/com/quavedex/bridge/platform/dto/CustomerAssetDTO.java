/*
 * Records an asset held by a customer: asset number, capacity with its unit, tenant-defined
 * status, issue date, count, the owning customer and tenant, the asset master entry and
 * attachments. Accessors store and return objects as given, with no checks. No equals or hashCode
 * is declared here, so identity comes from BaseDTO or Object rather than from id.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CustomerAssetDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String assetNumber;
	private UOMValueDTO capacity;
	private TenantRefDataDTO assetStatus;
	/**
	 * Mutable java.util.Date returned as the stored instance; copy it before changing it if this
	 * object should stay the same.
	 */
	private Date issueDate;
	/**
	 * Boxed Integer, so null means the count was not supplied rather than zero.
	 */
	private Integer count;
	private CustomerDTO customer;
	private CustomTenantDTO tenant;
	private TenantAssetMasterDTO asset;
	private List<AttachmentDTO> attachmentList;

	public UOMValueDTO getCapacity() {
		return capacity;
	}

	public void setCapacity(UOMValueDTO capacity) {
		this.capacity = capacity;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public CustomerDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerDTO customer) {
		this.customer = customer;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public TenantAssetMasterDTO getAsset() {
		return asset;
	}

	public void setAsset(TenantAssetMasterDTO asset) {
		this.asset = asset;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	@Override
	public String toString() {
		// Lists capacity first, then the remaining fields; customer and asset print through their
		// own toString and may make the string long.
		return "CustomerAssetDTO [capacity=" + capacity + ", id=" + id + ", assetNumber=" + assetNumber
				+ ", assetStatus=" + assetStatus + ", issueDate=" + issueDate + ", count=" + count + ", customer="
				+ customer + ", tenant=" + tenant + ", asset=" + asset + ", attachmentList=" + attachmentList + "]";
	}
}
