/*
 * Records one status change of a payment: the major and minor status values, the moment it applied
 * and the payment it belongs to.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class PaymentStatusDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private PaymentRefDataDTO minorStatus;
	/**
	 * Holds a mutable java.util.Date by reference, so changing the caller's Date object afterwards
	 * also changes this record.
	 */
	private Date date;
	private PaymentRefDataDTO majorStatus;
	private Integer id;
	private PaymentDTO payment;
	public PaymentRefDataDTO getMinorStatus() {
		return minorStatus;
	}
	public void setMinorStatus(PaymentRefDataDTO minorStatus) {
		this.minorStatus = minorStatus;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public PaymentRefDataDTO getMajorStatus() {
		return majorStatus;
	}
	public void setMajorStatus(PaymentRefDataDTO majorStatus) {
		this.majorStatus = majorStatus;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public PaymentDTO getPayment() {
		return payment;
	}
	public void setPayment(PaymentDTO payment) {
		this.payment = payment;
	}
	
	@Override
	public String toString() {
		// Prints the whole nested PaymentDTO, including all of its lists.
		return "PaymentStatusDTO [minorStatus=" + minorStatus + ", date=" + date + ", majorStatus=" + majorStatus
				+ ", id=" + id + ", payment=" + payment + "]";
	}
	
}
