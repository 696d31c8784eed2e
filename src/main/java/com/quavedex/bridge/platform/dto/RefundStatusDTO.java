/*
 * Records one status entry for a refund: major and minor payment reference statuses, a date, an id
 * and the refund it belongs to.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class RefundStatusDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private PaymentRefDataDTO majorStatus;
	/**
	 * The getter returns the stored Date itself, so a caller who edits it changes this entry.
	 */
	private Date date;
	private PaymentRefDataDTO minorStatus;
	private Integer id;
	private RefundDTO refund;

	public PaymentRefDataDTO getMajorStatus() {
		return majorStatus;
	}

	public void setMajorStatus(PaymentRefDataDTO majorStatus) {
		this.majorStatus = majorStatus;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public PaymentRefDataDTO getMinorStatus() {
		return minorStatus;
	}

	public void setMinorStatus(PaymentRefDataDTO minorStatus) {
		this.minorStatus = minorStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public RefundDTO getRefund() {
		return refund;
	}

	public void setRefund(RefundDTO refund) {
		this.refund = refund;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Includes the whole refund's toString, which in turn prints both of its payments, so this
		// line can be long.
		return "RefundStatusDTO [majorStatus=" + majorStatus + ", date=" + date + ", minorStatus=" + minorStatus
				+ ", id=" + id + ", refund=" + refund + "]";
	}

}
