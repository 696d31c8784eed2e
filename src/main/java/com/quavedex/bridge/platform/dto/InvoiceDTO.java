/*
 * Mutable serializable bean for one invoice. It holds billing period dates, Double monetary
 * totals, the invoice number and an optional parent number, nested tenant, customer and type
 * records, and linked order, contract and contract version. It also holds lists of line items,
 * statuses, attachments, extra attributes and payments. Accessors store and return references
 * directly, so a list obtained from a getter is the same object the DTO holds, and edits to it
 * show up in the DTO. Nothing derives one total from another: each amount is whatever the caller
 * set, and any field may be null.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InvoiceDTO extends BaseDTO implements Serializable{
	/**
	 * Fixed at 1L, so serialized forms keep the same ID when fields change. Every non-null nested
	 * object and list element must be Serializable for serialization to succeed.
	 */
	private static final long serialVersionUID = 1L;
 
	  
     /**
      * billingFromDate and billingToDate bound the billing period; no check here keeps the from
      * date before the to date.
      */
     private Date billingFromDate;
    /**
     * The Double totals totalTaxAmount, grandTotalPayable, totalCurrentCharge, subTotal and
     * amountAfterDiscount are independent fields; none is computed from the others or from
     * invoiceItemDetailsList.
     */
    private Double totalTaxAmount;
    private String  invoiceNumber;
    private Integer id;
    private Double grandTotalPayable;
    private Date generatedDate;

    private Double totalCurrentCharge;
    private Double subTotal;
    private Date billingToDate;
    private Double amountAfterDiscount;
    /**
     * bridgeOrder uses LinkedBigDecimalDTO, while contract and contractVersion use LinkedDTO.
     */
    private LinkedBigDecimalDTO bridgeOrder;
    private LinkedDTO contract;
    private TenantDTO tenant;
    /**
     * Holds another invoice's number as a plain String, not an object reference, so nothing here
     * resolves or validates it.
     */
    private String parentInvoiceNumber;
    /**
     * The minor type comes from TenantRefDataDTO and the major type from GlobalRefDataDTO, the
     * same major/minor pairing used by InvoiceStatusDTO; either may be set alone.
     */
    private TenantRefDataDTO  invoiceMinorType;
    private GlobalRefDataDTO  invoiceMajorType;
    private CustomCustomerWPDTO customer;
    /**
     * The list fields stay null rather than empty if never set, so callers must check before
     * iterating.
     */
    private List<InvoiceItemDetailsDTO> invoiceItemDetailsList;
   
    private List<InvoiceStatusDTO> invoiceStatusList;
    private List<AttachmentDTO> attachmentList;
    private List<ExtraAttributeDTO> extraAttributeList;
    private LinkedDTO contractVersion;
    private String documentType;
    
    /**
     * Held as a full InvoicetemplatetransactionDTO, which in turn refers to its template
     * definition only by an Integer id.
     */
    private InvoicetemplatetransactionDTO invoiceTemplateTransaction;
    
    private GlobalRefDataDTO paymentStatus;
    /**
     * A boxed Boolean has three states: true, false, and null when unset. Unboxing a null value
     * into a boolean throws NullPointerException.
     */
    private Boolean declarationRCM;
    
    private List<InvoicePaymentDTO> invoicePaymentList;
    
    
    
    public Date getBillingFromDate() {
		return billingFromDate;
	}

	public void setBillingFromDate(Date billingFromDate) {
		this.billingFromDate = billingFromDate;
	}

	public Double getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public void setTotalTaxAmount(Double totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getGrandTotalPayable() {
        return grandTotalPayable;
    }

    public void setGrandTotalPayable(Double grandTotalPayable) {
        this.grandTotalPayable = grandTotalPayable;
    }

    public Date getGeneratedDate() {
        return generatedDate;
    }

    public void setGeneratedDate(Date generatedDate) {
        this.generatedDate = generatedDate;
    }

    public Double getTotalCurrentCharge() {
        return totalCurrentCharge;
    }

    public void setTotalCurrentCharge(Double totalCurrentCharge) {
        this.totalCurrentCharge = totalCurrentCharge;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    

    public Date getBillingToDate() {
        return billingToDate;
    }

    public void setBillingToDate(Date billingToDate) {
        this.billingToDate = billingToDate;
    }

    public Double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public void setAmountAfterDiscount(Double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public LinkedBigDecimalDTO getBridgeOrder() {
        return bridgeOrder;
    }

    public void setBridgeOrder(LinkedBigDecimalDTO bridgeOrder) {
        this.bridgeOrder = bridgeOrder;
    }

    public LinkedDTO getContract() {
        return contract;
    }

    public void setContract(LinkedDTO contract) {
        this.contract = contract;
    }

    public TenantDTO getTenant() {
        return tenant;
    }

    public void setTenant(TenantDTO tenant) {
        this.tenant = tenant;
    }

   
    

    /**
     * Returns the held list itself, not a copy, so adding or removing items through it changes
     * this invoice.
     */
    public List<InvoiceItemDetailsDTO> getInvoiceItemDetailsList() {
        return invoiceItemDetailsList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list are
     * seen here.
     */
    public void setInvoiceItemDetailsList(List<InvoiceItemDetailsDTO> invoiceItemDetailsList) {
        this.invoiceItemDetailsList = invoiceItemDetailsList;
    }

    public List<InvoiceStatusDTO> getInvoiceStatusList() {
        return invoiceStatusList;
    }

    public void setInvoiceStatusList(List<InvoiceStatusDTO> invoiceStatusList) {
        this.invoiceStatusList = invoiceStatusList;
    }

    
    public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<ExtraAttributeDTO> getExtraAttributeList() {
		return extraAttributeList;
	}

	public void setExtraAttributeList(List<ExtraAttributeDTO> extraAttributeList) {
		this.extraAttributeList = extraAttributeList;
	}

	public LinkedDTO getContractVersion() {
		return contractVersion;
	}

	public void setContractVersion(LinkedDTO contractVersion) {
		this.contractVersion = contractVersion;
	}

	
	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	
	public InvoicetemplatetransactionDTO getInvoiceTemplateTransaction() {
		return invoiceTemplateTransaction;
	}
	
	public CustomCustomerWPDTO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomCustomerWPDTO customer) {
		this.customer = customer;
	}

	public GlobalRefDataDTO getInvoiceMajorType() {
		return invoiceMajorType;
	}

	public void setInvoiceMajorType(GlobalRefDataDTO invoiceMajorType) {
		this.invoiceMajorType = invoiceMajorType;
	}

	public TenantRefDataDTO getInvoiceMinorType() {
		return invoiceMinorType;
	}

	public void setInvoiceMinorType(TenantRefDataDTO invoiceMinorType) {
		this.invoiceMinorType = invoiceMinorType;
	}

	public void setInvoiceTemplateTransaction(InvoicetemplatetransactionDTO invoiceTemplateTransaction) {
		this.invoiceTemplateTransaction = invoiceTemplateTransaction;
	}

	public String getParentInvoiceNumber() {
		return parentInvoiceNumber;
	}

	public void setParentInvoiceNumber(String parentInvoiceNumber) {
		this.parentInvoiceNumber = parentInvoiceNumber;
	}

	
    public Boolean getDeclarationRCM() {
		return declarationRCM;
	}

	public void setDeclarationRCM(Boolean declarationRCM) {
		this.declarationRCM = declarationRCM;
	}

	public GlobalRefDataDTO getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(GlobalRefDataDTO paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	
	public List<InvoicePaymentDTO> getInvoicePaymentList() {
		return invoicePaymentList;
	}

	public void setInvoicePaymentList(List<InvoicePaymentDTO> invoicePaymentList) {
		this.invoicePaymentList = invoicePaymentList;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation. Null fields print as "null", Dates print
		// through Date.toString, and nested DTOs and lists print through their own toString, so
		// output grows with the number of items.
		return "InvoiceDTO [billingFromDate=" + billingFromDate + ", totalTaxAmount=" + totalTaxAmount
				+ ", invoiceNumber=" + invoiceNumber + ", id=" + id + ", grandTotalPayable=" + grandTotalPayable
				+ ", generatedDate=" + generatedDate + ", totalCurrentCharge=" + totalCurrentCharge + ", subTotal="
				+ subTotal + ", billingToDate=" + billingToDate + ", amountAfterDiscount=" + amountAfterDiscount
				+ ", bridgeOrder=" + bridgeOrder + ", contract=" + contract + ", tenant=" + tenant
				+ ", parentInvoiceNumber=" + parentInvoiceNumber + ", invoiceMinorType=" + invoiceMinorType
				+ ", invoiceMajorType=" + invoiceMajorType + ", customer=" + customer + ", invoiceItemDetailsList="
				+ invoiceItemDetailsList + ", invoiceStatusList=" + invoiceStatusList + ", attachmentList="
				+ attachmentList + ",contractVersion = " + contractVersion + ",documentType = " + documentType 
				+ ", invoiceTemplateTransaction=" + invoiceTemplateTransaction 
				+ ", extraAttributeList=" + extraAttributeList +", declarationRCM=" + declarationRCM +""
				+ "]";
	}

	
	
}
