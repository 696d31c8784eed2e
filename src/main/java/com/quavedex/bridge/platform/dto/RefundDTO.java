/*
 * Describes a refund: a reason and remarks, an id, a major and a minor current status typed as
 * payment reference data, two payment references and an amount. Accessors store and return
 * references unchanged, with no validation.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class RefundDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String reason;
	private String remarks;
	private Integer id;
	/**
	 * Major and minor status are set independently; no code here keeps them consistent with each
	 * other.
	 */
	private PaymentRefDataDTO currentMinorStatus;
	private PaymentRefDataDTO currentMajorStatus;
	/**
	 * This field and refundPayment share one type, so only the choice of setter keeps the two
	 * roles apart.
	 */
	private PaymentDTO refundAgainstPayment;
	private PaymentDTO refundPayment;
	private CurrencyValueDTO amount;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public PaymentRefDataDTO getCurrentMinorStatus() {
		return currentMinorStatus;
	}

	public void setCurrentMinorStatus(PaymentRefDataDTO currentMinorStatus) {
		this.currentMinorStatus = currentMinorStatus;
	}

	public PaymentRefDataDTO getCurrentMajorStatus() {
		return currentMajorStatus;
	}

	public void setCurrentMajorStatus(PaymentRefDataDTO currentMajorStatus) {
		this.currentMajorStatus = currentMajorStatus;
	}

	public PaymentDTO getRefundAgainstPayment() {
		return refundAgainstPayment;
	}

	public void setRefundAgainstPayment(PaymentDTO refundAgainstPayment) {
		this.refundAgainstPayment = refundAgainstPayment;
	}

	public PaymentDTO getRefundPayment() {
		return refundPayment;
	}

	public void setRefundPayment(PaymentDTO refundPayment) {
		this.refundPayment = refundPayment;
	}

	public CurrencyValueDTO getAmount() {
		return amount;
	}

	public void setAmount(CurrencyValueDTO amount) {
		this.amount = amount;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Nested payments, statuses and the amount print through their own toString, so one refund
		// can expand to two full payment descriptions.
		return "RefundDTO [reason=" + reason + ", remarks=" + remarks + ", id=" + id + ", currentMinorStatus="
				+ currentMinorStatus + ", currentMajorStatus=" + currentMajorStatus + ", refundAgainstPayment="
				+ refundAgainstPayment + ", refundPayment=" + refundPayment + ", amount=" + amount + "]";
	}

}
