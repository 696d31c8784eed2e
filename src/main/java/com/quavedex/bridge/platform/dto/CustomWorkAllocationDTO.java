/*
 * Plain holder for a customer id, a contract id, creation and update timestamps and a list of
 * BigDecimal values, with a toString for logging. It extends no base class and defines no equals
 * or hashCode, so instances compare by reference.
 */
package com.quavedex.bridge.platform.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CustomWorkAllocationDTO {
	private static final long serialVersionUID = 1L;

	private Integer customerId;

	/**
	 * java.util.Date is mutable and the getters hand out the stored instance, so changing a
	 * returned Date changes this object's timestamp.
	 */
	private Date dNAppCreatedDatetime;

	private Date dNAppUpdatedDatetime;
	
	private Integer contractId;
	
	/**
	 * BigDecimal keeps exact decimal values; the list itself is stored as given, so later edits by
	 * the caller show up here.
	 */
	private List<BigDecimal> ieList;

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public Date getdNAppCreatedDatetime() {
		return dNAppCreatedDatetime;
	}

	public void setdNAppCreatedDatetime(Date dNAppCreatedDatetime) {
		this.dNAppCreatedDatetime = dNAppCreatedDatetime;
	}

	public Date getdNAppUpdatedDatetime() {
		return dNAppUpdatedDatetime;
	}

	public void setdNAppUpdatedDatetime(Date dNAppUpdatedDatetime) {
		this.dNAppUpdatedDatetime = dNAppUpdatedDatetime;
	}

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public List<BigDecimal> getIeList() {
		return ieList;
	}

	public void setIeList(List<BigDecimal> ieList) {
		this.ieList = ieList;
	}

	@Override
	public String toString() {
		return "CustomWorkAllocationDTO [customerId=" + customerId + ", dNAppCreatedDatetime=" + dNAppCreatedDatetime
				+ ", dNAppUpdatedDatetime=" + dNAppUpdatedDatetime + ", contractId=" + contractId + ", ieList="
				+ ieList + "]";
	}
	
	
}
