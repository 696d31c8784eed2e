/*
 * Holds a payment from one actor to another. It carries the payment mode, a currency amount, and
 * reference and transaction strings. It also keeps its current major and minor status and lists of
 * attachments, linked invoices and extra parameters. Each setter stores the object or list
 * reference directly, and no field is checked, so any field may be null.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class PaymentDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private PaymentActorDTO fromActor;
	private PaymentActorDTO toActor;
	private PaymentModeDTO paymentMode;
	private String transactionReference;
	/**
	 * The amount is a CurrencyValueDTO rather than a bare number, so the currency travels with the
	 * value.
	 */
	private CurrencyValueDTO amount;
	private String remarks;
	private String transactionId;
	/**
	 * Only the latest minor and major statuses are held here. Dated status entries point back to a
	 * payment through PaymentStatusDTO.
	 */
	private PaymentRefDataDTO currentMinorStatus;
	private PaymentRefDataDTO currentMajorStatus;
	private List<AttachmentDTO> attachmentList;
	/**
	 * Invoices are held as LinkedDTO references rather than full invoice objects.
	 */
	private List<LinkedDTO> invoiceList;
	private List<PaymentParamDTO> paymentParamList;
	public String getTransactionReference() {
		return transactionReference;
	}
	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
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
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}
	public List<LinkedDTO> getInvoiceList() {
		return invoiceList;
	}
	public void setInvoiceList(List<LinkedDTO> invoiceList) {
		this.invoiceList = invoiceList;
	}
	public PaymentActorDTO getFromActor() {
		return fromActor;
	}
	public void setFromActor(PaymentActorDTO fromActor) {
		this.fromActor = fromActor;
	}
	public PaymentActorDTO getToActor() {
		return toActor;
	}
	public void setToActor(PaymentActorDTO toActor) {
		this.toActor = toActor;
	}
	public PaymentModeDTO getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(PaymentModeDTO paymentMode) {
		this.paymentMode = paymentMode;
	}
	public List<PaymentParamDTO> getPaymentParamList() {
		return paymentParamList;
	}
	public void setPaymentParamList(List<PaymentParamDTO> paymentParamList) {
		this.paymentParamList = paymentParamList;
	}
	public CurrencyValueDTO getAmount() {
		return amount;
	}
	public void setAmount(CurrencyValueDTO amount) {
		this.amount = amount;
	}
	
	@Override
	public String toString() {
		// Lists the fields in an order different from their declaration and prints every list in
		// full through the elements' toString.
		return "PaymentDTO [transactionReference=" + transactionReference + ", remarks=" + remarks + ", transactionId="
				+ transactionId + ", currentMinorStatus=" + currentMinorStatus + ", currentMajorStatus="
				+ currentMajorStatus + ", id=" + id + ", attachmentList=" + attachmentList + ", invoiceList="
				+ invoiceList + ", fromActor=" + fromActor + ", toActor=" + toActor + ", paymentMode=" + paymentMode
				+ ", paymentParamList=" + paymentParamList + ", amount=" + amount + "]";
	}	
}
