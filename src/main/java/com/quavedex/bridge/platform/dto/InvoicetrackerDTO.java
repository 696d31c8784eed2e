/*
 * Serializable bean for tracking an invoice. It holds a document number, invoice number and
 * description, tenant-level invoice and bill types, a billing date, a net amount as a
 * CurrencyValueDTO, sender and receiver actors, and lists of tracking statuses and attachments.
 * Every accessor reads or writes its field directly, so lists are shared with whoever passed them
 * in or reads them out. toString concatenates all fields and nested objects, printing null for
 * unset ones.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InvoicetrackerDTO  extends BaseDTO  implements Serializable{
	private static final long serialVersionUID = 1L;

	
	/**
	 * documentNumber is an Integer while invoiceNumber is a String; they are separate values, and
	 * nothing here keeps them consistent.
	 */
	private Integer documentNumber;
	private String invoiceNumber;
	private String description;
	
	private TenantRefDataDTO invoiceType;
	private Date billingDate;

	private Integer id;
	private TenantRefDataDTO billType;
	/**
	 * Holds InvoicetrackingstatusDTO entries in whatever order the caller supplied; no code here
	 * picks a current status from the list.
	 */
	private List<InvoicetrackingstatusDTO> invoiceTrackingStatusList;
	/**
	 * The amount is a CurrencyValueDTO rather than the plain Double fields InvoiceDTO uses.
	 */
	private CurrencyValueDTO netAmount;
	
	private ActorDTO invoiceSender;
	/**
	 * The field and accessors keep the spelling invoiceReciever. Bean-style mappers derive the
	 * property name from getInvoiceReciever, so renaming it changes the mapped property name.
	 */
	private ActorDTO invoiceReciever;
	private List<AttachmentDTO> attachmentList;
	public Integer getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(Integer documentNumber) {
		this.documentNumber = documentNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public TenantRefDataDTO getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(TenantRefDataDTO invoiceType) {
		this.invoiceType = invoiceType;
	}

	public Date getBillingDate() {
		return billingDate;
	}

	public void setBillingDate(Date billingDate) {
		this.billingDate = billingDate;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public TenantRefDataDTO getBillType() {
		return billType;
	}

	public void setBillType(TenantRefDataDTO billType) {
		this.billType = billType;
	}

	public List<InvoicetrackingstatusDTO> getInvoiceTrackingStatusList() {
		return invoiceTrackingStatusList;
	}

	public void setInvoiceTrackingStatusList(List<InvoicetrackingstatusDTO> invoiceTrackingStatusList) {
		this.invoiceTrackingStatusList = invoiceTrackingStatusList;
	}

	public ActorDTO getInvoiceSender() {
		return invoiceSender;
	}

	public void setInvoiceSender(ActorDTO invoiceSender) {
		this.invoiceSender = invoiceSender;
	}

	public ActorDTO getInvoiceReciever() {
		return invoiceReciever;
	}

	public void setInvoiceReciever(ActorDTO invoiceReciever) {
		this.invoiceReciever = invoiceReciever;
	}

	public CurrencyValueDTO getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(CurrencyValueDTO netAmount) {
		this.netAmount = netAmount;
	}
	
	
	
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	@Override
	public String toString() {
		return "Invoicetracker{" +
				"documentNumber=" + documentNumber +
				", invoiceNumber=" + invoiceNumber +
				", description=" + description +
				", invoiceType=" + invoiceType +
				", billingDate=" + billingDate +
				", id=" + id +
				", billType=" + billType +
				", netAmount=" + netAmount +
				", invoiceSender=" + invoiceSender +
				", invoiceReciever=" + invoiceReciever +
				", invoiceTrackingStatusList=" + invoiceTrackingStatusList +
				", attachmentList=" + attachmentList +
				'}';
	}
}
