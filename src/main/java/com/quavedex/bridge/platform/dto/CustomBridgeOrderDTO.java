/*
 * Carries one order as exchanged across the platform: who ordered it and for which tenant,
 * amounts, payment details, addresses, receiver contacts, line items, work packages and typing
 * reference data. Every field is a plain slot whose getter and setter return and store the
 * reference given, so lists and nested DTOs are shared with the caller rather than copied.
 * Identity rests on the BigDecimal id alone through equals and hashCode, while toString writes out
 * every field.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CustomBridgeOrderDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only field equals and hashCode read; an instance added to a HashSet while this is null
	 * is filed under hash 31, and setting the id afterwards leaves it in that stale bucket.
	 */
	private BigDecimal id;

	/**
	 * Kept apart from id with no conversion between the two in this class, so setting one leaves
	 * the other unchanged.
	 */
	private String idString;

	private String receiverName;

	private CurrencyValueDTO totalAmount;

	private CurrencyValueDTO amountPaid;

	/**
	 * orderSource, paymentMode, orderType and orderTypeStatus are all typed as GlobalRefDataDTO,
	 * and this class does no checking of which entries they hold.
	 */
	private GlobalRefDataDTO orderSource;

	/**
	 * sourceId, sourceOrderId and sourceOrderBy are free strings with no format checks here.
	 */
	private String sourceId;

	private String sourceOrderId;

	private String sourceOrderBy;

	private GlobalRefDataDTO paymentMode;

	private String paymentNotes;

	private CustomUserDTO orderByUser;

	/**
	 * orderByTenant and orderForTenant are separate references and may point at different tenants;
	 * nothing here requires them to match.
	 */
	private CustomTenantDTO orderByTenant;

	private CustomTenantDTO orderForTenant;

	/**
	 * Line items; toString prints this list under the label orderLineItemList rather than
	 * customOLIList, which matters when searching logged output.
	 */
	private List<CustomOLIDTO> customOLIList;

	private AddressDTO billingAddress;

	private AddressDTO shippingAddress;

	private List<OrderReceiverContactDTO> orderReceiverContactList;

	/**
	 * createdByActor and createdForActor are separate ActorDTO references with no link enforced
	 * between them.
	 */
	private ActorDTO createdByActor;

	private List<OrderWorkPackageDTO> orderWorkPackageList;

	private Date transactionDate;

	private GlobalRefDataDTO orderType;

	private GlobalRefDataDTO orderTypeStatus;

	private ActorDTO createdForActor;

	/**
	 * A plain Date with no ordering check against transactionDate.
	 */
	private Date validUntil;

	private String gstNumber;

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

	public List<CustomOLIDTO> getCustomOLIList() {
		return customOLIList;
	}

	public void setCustomOLIList(List<CustomOLIDTO> customOLIList) {
		this.customOLIList = customOLIList;
	}

	/**
	 * Seeds 1, multiplies by 31 and adds the id's hash, so it agrees with equals, which also looks
	 * only at id.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CustomBridgeOrderDTO other = (CustomBridgeOrderDTO) obj;
		// BigDecimal.equals compares scale as well as value, so orders with ids 1.0 and 1.00 are
		// unequal even though compareTo would call those ids the same.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Builds the text by concatenating every field, so nested DTOs and lists print through
		// their own toString; string fields are wrapped in single quotes, and a null string prints
		// as 'null'.
		return "CustomBridgeOrderDTO{" + "id=" + id + ", idString='" + idString + '\'' + ", receiverName='"
				+ receiverName + '\'' + ", totalAmount=" + totalAmount + ", amountPaid=" + amountPaid + ", orderSource="
				+ orderSource + ", sourceId='" + sourceId + '\'' + ", sourceOrderId='" + sourceOrderId + '\''
				+ ", sourceOrderBy='" + sourceOrderBy + '\'' + ", paymentMode=" + paymentMode + ", paymentNotes='"
				+ paymentNotes + '\'' + ", orderByUser=" + orderByUser + ", orderByTenant=" + orderByTenant
				+ ", orderForTenant=" + orderForTenant + ", orderLineItemList=" + customOLIList + ", billingAddress="
				+ billingAddress + ", shippingAddress=" + shippingAddress + ", orderReceiverContactList="
				+ orderReceiverContactList + ", createdByActor=" + createdByActor + ", orderWorkPackageList="
				+ orderWorkPackageList + ", transactionDate=" + transactionDate + ", orderType=" + orderType
				+ ", orderTypeStatus=" + orderTypeStatus + ", createdForActor=" + createdForActor + ", validUntil="
				+ validUntil + ", gstNumber='" + gstNumber + '\'' + '}';
	}
}
