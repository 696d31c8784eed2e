/*
 * Holds one order line item: the product SKU, quantity both as an Integer and as a UOM value,
 * price, initial price and amount, fulfiller tenant, delivery details, assignee, expected delivery
 * and transaction dates, linked grid and customer references, payment status, and lists of specs,
 * boundaries, work packages and attachments. Accessors store and return values directly with no
 * validation, so any field may be null and lists and dates are shared with callers. Identity rests
 * on id alone: equals and hashCode ignore every other field, while toString prints all of them.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CustomOLIDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomProductSKUDTO productSKU;
	/**
	 * quantity and quantityInUOM are stored separately; nothing here keeps the two consistent.
	 */
	private Integer quantity;
	/**
	 * price, initialPrice and amount are three independent currency values. This class neither
	 * derives amount from price and quantity nor checks any relation between them.
	 */
	private CurrencyValueDTO price;
	private List<OrderLineItemSpecDTO> orderLineItemSpecList;
	private List<BoundaryDTO> boundaryList;
	private CustomTenantDTO fulfillerTenant;
	private OrderLineItemDeliveryDTO orderLineItemDelivery;
	private ActorDTO assignedTo;
	private Date expectedDelivery;
	/**
	 * grid and customer are held as LinkedDTO references, while productSKU and fulfillerTenant are
	 * held as full objects.
	 */
	private LinkedDTO grid;
	private LinkedDTO customer;
	private List<OLIWorkPackageDTO> oLIWorkPackageList;
	private UOMValueDTO quantityInUOM;
	private CurrencyValueDTO amount;
	private String name;
	private String description;
	private Date transactionDate;
    private CurrencyValueDTO initialPrice;
    private List<AttachmentDTO> attachmentList;
    private UOMValueDTO minimumTime;
    private GlobalRefDataDTO paymentStatus;
    
	
	public UOMValueDTO getQuantityInUOM() {
		return quantityInUOM;
	}

	public void setQuantityInUOM(UOMValueDTO quantityInUOM) {
		this.quantityInUOM = quantityInUOM;
	}

	public CurrencyValueDTO getAmount() {
		return amount;
	}

	public void setAmount(CurrencyValueDTO amount) {
		this.amount = amount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public List<OLIWorkPackageDTO> getoLIWorkPackageList() {
		return oLIWorkPackageList;
	}

	public void setoLIWorkPackageList(List<OLIWorkPackageDTO> oLIWorkPackageList) {
		this.oLIWorkPackageList = oLIWorkPackageList;
	}

	public LinkedDTO getCustomer() {
		return customer;
	}

	public void setCustomer(LinkedDTO customer) {
		this.customer = customer;
	}

	public Date getExpectedDelivery() {
		return expectedDelivery;
	}

	public void setExpectedDelivery(Date expectedDelivery) {
		this.expectedDelivery = expectedDelivery;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CustomProductSKUDTO getProductSKU() {
		return productSKU;
	}

	public void setProductSKU(CustomProductSKUDTO productSKU) {
		this.productSKU = productSKU;
	}

	public CurrencyValueDTO getPrice() {
		return price;
	}

	public void setPrice(CurrencyValueDTO price) {
		this.price = price;
	}

	public CustomTenantDTO getFulfillerTenant() {
		return fulfillerTenant;
	}

	public void setFulfillerTenant(CustomTenantDTO fulfillerTenant) {
		this.fulfillerTenant = fulfillerTenant;
	}

	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}

	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}

	public ActorDTO getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(ActorDTO assignedTo) {
		this.assignedTo = assignedTo;
	}

	public OrderLineItemDeliveryDTO getOrderLineItemDelivery() {
		return orderLineItemDelivery;
	}

	public void setOrderLineItemDelivery(OrderLineItemDeliveryDTO orderLineItemDelivery) {
		this.orderLineItemDelivery = orderLineItemDelivery;
	}

	public LinkedDTO getGrid() {
		return grid;
	}

	public void setGrid(LinkedDTO grid) {
		this.grid = grid;
	}

	public List<OrderLineItemSpecDTO> getOrderLineItemSpecList() {
		return orderLineItemSpecList;
	}

	public void setOrderLineItemSpecList(List<OrderLineItemSpecDTO> orderLineItemSpecList) {
		this.orderLineItemSpecList = orderLineItemSpecList;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public CurrencyValueDTO getInitialPrice() {
		return initialPrice;
	}

	public void setInitialPrice(CurrencyValueDTO initialPrice) {
		this.initialPrice = initialPrice;
	}

	public UOMValueDTO getMinimumTime() {
		return minimumTime;
	}

	public void setMinimumTime(UOMValueDTO minimumTime) {
		this.minimumTime = minimumTime;
	}
	
	

	public GlobalRefDataDTO getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(GlobalRefDataDTO paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * Uses only id: with id 5 the result is 31 * 1 + 5 = 36, and with a null id it is 31. This
	 * matches equals, which also looks only at id, so the equals and hashCode contract holds.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The getClass check keeps any subclass instance from ever equaling this class.
		if (getClass() != obj.getClass())
			return false;
		final CustomOLIDTO other = (CustomOLIDTO) obj;
		// Two line items whose ids are both null count as equal whatever their other fields hold,
		// so such items take a single slot in a hash set or as map keys.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * name and description are wrapped in single quotes, so surrounding spaces stay visible and a
	 * null prints as 'null'. Other fields print through their own toString.
	 */
	@Override
	public String toString() {
		return "CustomOLIDTO{" +
				"id=" + id +
				", productSKU=" + productSKU +
				", quantity=" + quantity +
				", price=" + price +
				", orderLineItemSpecList=" + orderLineItemSpecList +
				", boundaryList=" + boundaryList +
				", fulfillerTenant=" + fulfillerTenant +
				", orderLineItemDelivery=" + orderLineItemDelivery +
				", assignedTo=" + assignedTo +
				", expectedDelivery=" + expectedDelivery +
				", grid=" + grid +
				", customer=" + customer +
				", oLIWorkPackageList=" + oLIWorkPackageList +
				", quantityInUOM=" + quantityInUOM +
				", amount=" + amount +
				", name='" + name + '\'' +
				", description='" + description + '\'' +
				", transactionDate=" + transactionDate +
				", initialPrice=" + initialPrice +
				", attachmentList=" + attachmentList +
				", minimumTime=" + minimumTime +
				", paymentStatus=" + paymentStatus +
				'}';
	}
}
