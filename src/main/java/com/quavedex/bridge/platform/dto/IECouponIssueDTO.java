/*
 * Serializable record of a coupon issue: a Double payment, an issue date, a list of coupons, a
 * linked IE reference and a tenant. The class declares no equals or hashCode of its own and offers
 * only accessors and a text form.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class IECouponIssueDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Double payment;
	private Integer id;
	/**
	 * The Date is stored and returned by reference, so mutating it through either side changes
	 * this record.
	 */
	private Date issueDate;
	private List<IECouponDTO> iECouponList;
	private LinkedBigDecimalDTO iE;
	private CustomTenantDTO tenant;

	public Double getPayment() {
		return payment;
	}

	public void setPayment(Double payment) {
		this.payment = payment;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	/**
	 * Accessors keep the field's lower-case i after get and set, giving getiECouponList and
	 * setiECouponList.
	 */
	public List<IECouponDTO> getiECouponList() {
		return iECouponList;
	}

	public void setiECouponList(List<IECouponDTO> iECouponList) {
		this.iECouponList = iECouponList;
	}

	public LinkedBigDecimalDTO getiE() {
		return iE;
	}

	public void setiE(LinkedBigDecimalDTO iE) {
		this.iE = iE;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	/**
	 * Lists every field, and the coupon list prints each element's own toString.
	 */
	@Override
	public String toString() {
		return "IECouponIssueDTO [payment=" + payment + ", id=" + id + ", issueDate=" + issueDate + ", iECouponList="
				+ iECouponList + ", iE=" + iE + ", tenant=" + tenant + "]";
	}
	
	

}
