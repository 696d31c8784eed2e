/*
 * Carries one order between layers as a mutable bean: its identity fields, the parties who placed
 * it, created it and receive it, billing and shipping addresses, monetary amounts, reference-data
 * classifiers, dates, and fields that trace the order back to its source. Every property has a
 * plain getter and setter with no checks or copying, so callers share any list, Date or nested
 * object they pass in. Equality and hashing look only at id. toString prints most fields.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BridgeOrderDTO extends BaseDTO implements Serializable {

	/**
	 * Fixed at 1 so that compatible field changes keep older serialized orders readable; fields
	 * absent from an older stream are restored as null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Sole input to equals and hashCode; BigDecimal compares scale, so ids 5 and 5.0 make two
	 * orders unequal.
	 */
	private BigDecimal id;
	
	/**
	 * Kept apart from id and never derived from it here; nothing in this class keeps the two in
	 * step.
	 */
	private String idString;
	private String receiverName;
	
	private String paymentNotes;


	private CustomUserDTO orderByUser;
	
	/**
	 * orderByTenant and orderForTenant share a type but are set separately; this class never
	 * copies one into the other.
	 */
	private CustomTenantDTO orderByTenant;
	
	private CustomTenantDTO orderForTenant;
	
	private AddressDTO billingAddress;
	
	private AddressDTO shippingAddress;
	
	/**
	 * Stored by reference, so a caller that later changes its list also changes this order's
	 * contacts.
	 */
	private List<OrderReceiverContactDTO> orderReceiverContactList;
	
	private ActorDTO createdByActor;

	private List<OrderWorkPackageDTO> orderWorkPackageList;
	
	private Date transactionDate;
	
	/**
	 * totalAmount and amountPaid are independent; nothing here compares them or derives one from
	 * the other, and toString leaves both out.
	 */
	private CurrencyValueDTO totalAmount;
	
	private CurrencyValueDTO amountPaid;
	
	private GlobalRefDataDTO orderType;
	
	private GlobalRefDataDTO orderSource;
	
	private GlobalRefDataDTO paymentMode;
	
	private GlobalRefDataDTO orderTypeStatus;
	
	private ActorDTO createdForActor;

	/**
	 * validUntil is held but not printed by toString, like orderType, orderTypeStatus and
	 * createdForActor.
	 */
	private Date validUntil;
	
	private String gstNumber;
	
	private String sourceId;
	
	private String sourceOrderId;
	
	private String sourceOrderBy;
	
	/**
	 * A bare BigDecimal, not an order object; it plays no part in equals or hashCode.
	 */
	private BigDecimal baseOrder;
	
	public String getIdString() {
		return idString;
	}

	public void setIdString(String idString) {
		this.idString = idString;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public List<OrderWorkPackageDTO> getOrderWorkPackageList() {
		return orderWorkPackageList;
	}

	public void setOrderWorkPackageList(List<OrderWorkPackageDTO> orderWorkPackageList) {
		this.orderWorkPackageList = orderWorkPackageList;
	}


	public GlobalRefDataDTO getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(GlobalRefDataDTO paymentMode) {
		this.paymentMode = paymentMode;
	}
	
	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	
	public GlobalRefDataDTO getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(GlobalRefDataDTO orderSource) {
		this.orderSource = orderSource;
	}

	public String getPaymentNotes() {
		return paymentNotes;
	}

	public void setPaymentNotes(String paymentNotes) {
		this.paymentNotes = paymentNotes;
	}	

	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public CustomUserDTO getOrderByUser() {
		return orderByUser;
	}

	public void setOrderByUser(CustomUserDTO orderByUser) {
		this.orderByUser = orderByUser;
	}
	
	public CustomTenantDTO getOrderForTenant() {
		return orderForTenant;
	}

	public void setOrderForTenant(CustomTenantDTO orderForTenant) {
		this.orderForTenant = orderForTenant;
	}

	public AddressDTO getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(AddressDTO billingAddress) {
		this.billingAddress = billingAddress;
	}

	public AddressDTO getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(AddressDTO shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public CustomTenantDTO getOrderByTenant() {
		return orderByTenant;
	}

	public void setOrderByTenant(CustomTenantDTO orderByTenant) {
		this.orderByTenant = orderByTenant;
	}	
	
	public List<OrderReceiverContactDTO> getOrderReceiverContactList() {
		return orderReceiverContactList;
	}

	public void setOrderReceiverContactList(List<OrderReceiverContactDTO> orderReceiverContactList) {
		this.orderReceiverContactList = orderReceiverContactList;
	}

	public ActorDTO getCreatedByActor() {
		return createdByActor;
	}

	public void setCreatedByActor(ActorDTO createdByActor) {
		this.createdByActor = createdByActor;
	}

	public CurrencyValueDTO getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(CurrencyValueDTO totalAmount) {
		this.totalAmount = totalAmount;
	}

	public CurrencyValueDTO getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(CurrencyValueDTO amountPaid) {
		this.amountPaid = amountPaid;
	}

	public GlobalRefDataDTO getOrderType() {
		return orderType;
	}

	public void setOrderType(GlobalRefDataDTO orderType) {
		this.orderType = orderType;
	}

	public GlobalRefDataDTO getOrderTypeStatus() {
		return orderTypeStatus;
	}

	public void setOrderTypeStatus(GlobalRefDataDTO orderTypeStatus) {
		this.orderTypeStatus = orderTypeStatus;
	}

	public ActorDTO getCreatedForActor() {
		return createdForActor;
	}

	public void setCreatedForActor(ActorDTO createdForActor) {
		this.createdForActor = createdForActor;
	}

	public Date getValidUntil() {
		return validUntil;
	}

	public void setValidUntil(Date validUntil) {
		this.validUntil = validUntil;
	}

	public String getGstNumber() {
		return gstNumber;
	}

	public void setGstNumber(String gstNumber) {
		this.gstNumber = gstNumber;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceOrderId() {
		return sourceOrderId;
	}

	public void setSourceOrderId(String sourceOrderId) {
		this.sourceOrderId = sourceOrderId;
	}

	public String getSourceOrderBy() {
		return sourceOrderBy;
	}

	public void setSourceOrderBy(String sourceOrderBy) {
		this.sourceOrderBy = sourceOrderBy;
	}

	public BigDecimal getBaseOrder() {
		return baseOrder;
	}

	public void setBaseOrder(BigDecimal baseOrder) {
		this.baseOrder = baseOrder;
	}
	
	/**
	 * Computes 31 * 1 + id.hashCode(), so a null id hashes to 31 and every order with a null id
	 * shares that value; it stays consistent with equals because both read only id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Two orders are equal when they are the same runtime class and their ids match, and two
	 * orders with null ids count as equal; because of the getClass check, a subclass instance
	 * never equals a BridgeOrderDTO even with the same id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BridgeOrderDTO other = (BridgeOrderDTO) obj;
		// Null-safe id comparison: null matches only null, otherwise BigDecimal.equals decides,
		// scale included.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	/**
	 * Concatenation calls toString on each nested DTO and list, so the output grows with the
	 * order's contents; null fields print as null.
	 */
	@Override
	public String toString() {
		return "BridgeOrderDTO [id=" + id + ", idString=" + idString + ", receiverName=" + receiverName
				+ ", orderSource=" + orderSource
				+ ", paymentMode=" + paymentMode + ", paymentNotes=" + paymentNotes + ", orderByUser=" + orderByUser
				+ ", orderByTenant=" + orderByTenant + ", orderForTenant=" + orderForTenant + ", billingAddress="
				+ billingAddress + ", shippingAddress=" + shippingAddress + ", orderReceiverContactList="
				+ orderReceiverContactList + ", createdByActor=" + createdByActor + ", orderWorkPackageList="
				+ orderWorkPackageList + ", transactionDate=" + transactionDate + ", gstNumber=" + gstNumber
				+ ", sourceId=" + sourceId + ", sourceOrderId=" + sourceOrderId + ", sourceOrderBy=" + sourceOrderBy + ", baseOrder=" + baseOrder + "]";
	}	
	
}
