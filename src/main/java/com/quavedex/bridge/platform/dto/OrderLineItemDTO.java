package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Line item of a bridge order, carried as a serializable DTO. Equality and hashing use only id.
 */
public class OrderLineItemDTO extends BaseDTO implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The id. [Unique ID representation of OrderLineItem] */
	private Integer id;
	/**
	 * The Bridge Order. [Order than to which this OrderLine belongs to]
	 */
	private BridgeOrderDTO bridgeOrder;

	private GlobalRefDataDTO paymentStatus;

	/** The product SKU. */
	private LinkedDTO productSKU;

	/** The quantity. */
	private Integer quantity;

	/** The currency value. */
	private CurrencyValueDTO price;

	/**
	 * The list fields hold whatever reference was set, with no copy and no null-to-empty default.
	 * Callers must expect null.
	 */
	private List<OrderLineItemSpecDTO> orderLineItemSpecList;

	private List<BoundaryDTO> boundaryList;

	private CustomTenantDTO fulfillerTenant;

	private OrderLineItemDeliveryDTO orderLineItemDelivery;

	private ActorDTO assignedTo;

	private Date expectedDelivery;

	private LinkedDTO grid;

	private LinkedDTO customer;

	private List<OLIWorkPackageDTO> oLIWorkPackageList;

	private UOMValueDTO quantityInUOM;

	/** The amount. */
	private CurrencyValueDTO amount;

	/** The name. */
	private String name;

	/** The description. */
	private String description;

	/** The transaction date. */
	private Date transactionDate;

	private CurrencyValueDTO initialPrice;

	private List<AttachmentDTO> attachmentList;

	private UOMValueDTO minimumTime;

	/**
	 * A setter stores the given list itself, so later changes by the caller show through this DTO.
	 */
	private List<OrderLineItemILIDTO> orderLineItemILIList;
	
	
	/**
	 * @return the quantityInUOM
	 */
	public UOMValueDTO getQuantityInUOM() {
		return quantityInUOM;
	}

	/**
	 * @param quantityInUOM the quantityInUOM to set
	 */
	public void setQuantityInUOM(UOMValueDTO quantityInUOM) {
		this.quantityInUOM = quantityInUOM;
	}

	/**
	 * @return the amount
	 */
	public CurrencyValueDTO getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(CurrencyValueDTO amount) {
		this.amount = amount;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the transactionDate
	 */
	public Date getTransactionDate() {
		return transactionDate;
	}

	/**
	 * @param transactionDate the transactionDate to set
	 */
	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * @return the oLIWorkPackageList
	 */
	public List<OLIWorkPackageDTO> getoLIWorkPackageList() {
		return oLIWorkPackageList;
	}

	/**
	 * @param oLIWorkPackageList the oLIWorkPackageList to set
	 */
	public void setoLIWorkPackageList(List<OLIWorkPackageDTO> oLIWorkPackageList) {
		this.oLIWorkPackageList = oLIWorkPackageList;
	}

	/**
	 * @return the customer
	 */
	public LinkedDTO getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(LinkedDTO customer) {
		this.customer = customer;
	}

	/**
	 * @return the expectedDelivery
	 */
	public Date getExpectedDelivery() {
		return expectedDelivery;
	}

	/**
	 * @param expectedDelivery the expectedDelivery to set
	 */
	public void setExpectedDelivery(Date expectedDelivery) {
		this.expectedDelivery = expectedDelivery;
	}

	/**
	 * Gets the quantity.
	 * 
	 * @return the quantity
	 */
	public Integer getQuantity() {
		return quantity;
	}

	/**
	 * Sets the quantity.
	 * 
	 * @param quantity the quantity to set
	 */
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the productSKU
	 */
	public LinkedDTO getProductSKU() {
		return productSKU;
	}

	/**
	 * @param productSKU the productSKU to set
	 */
	public void setProductSKU(LinkedDTO productSKU) {
		this.productSKU = productSKU;
	}

	/**
	 * @return the price
	 */
	public CurrencyValueDTO getPrice() {
		return price;
	}

	/**
	 * @param price the price to set
	 */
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

	/**
	 * @return the bridgeOrder
	 */
	public BridgeOrderDTO getBridgeOrder() {
		return bridgeOrder;
	}

	/**
	 * @param bridgeOrder the bridgeOrder to set
	 */
	public void setBridgeOrder(BridgeOrderDTO bridgeOrder) {
		this.bridgeOrder = bridgeOrder;
	}

	public OrderLineItemDeliveryDTO getOrderLineItemDelivery() {
		return orderLineItemDelivery;
	}

	public void setOrderLineItemDelivery(OrderLineItemDeliveryDTO orderLineItemDelivery) {
		this.orderLineItemDelivery = orderLineItemDelivery;
	}

	/**
	 * @return the grid
	 */
	public LinkedDTO getGrid() {
		return grid;
	}

	/**
	 * @param grid the grid to set
	 */
	public void setGrid(LinkedDTO grid) {
		this.grid = grid;
	}

	/**
	 * @return the orderLineItemSpecList
	 */
	public List<OrderLineItemSpecDTO> getOrderLineItemSpecList() {
		return orderLineItemSpecList;
	}

	/**
	 * @param orderLineItemSpecList the orderLineItemSpecList to set
	 */
	public void setOrderLineItemSpecList(List<OrderLineItemSpecDTO> orderLineItemSpecList) {
		this.orderLineItemSpecList = orderLineItemSpecList;
	}

	/**
	 * @return the attachmentList
	 */
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	/**
	 * @param attachmentList the attachmentList to set
	 */
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	/**
	 * @return the initialPrice
	 */
	public CurrencyValueDTO getInitialPrice() {
		return initialPrice;
	}

	/**
	 * @param initialPrice the initialPrice to set
	 */
	public void setInitialPrice(CurrencyValueDTO initialPrice) {
		this.initialPrice = initialPrice;
	}

	/**
	 * @return the minimumTime
	 */
	public UOMValueDTO getMinimumTime() {
		return minimumTime;
	}

	/**
	 * @param minimumTime the minimumTime to set
	 */
	public void setMinimumTime(UOMValueDTO minimumTime) {
		this.minimumTime = minimumTime;
	}

	/**
	 * @return the orderLineItemILIList
	 */
	public List<OrderLineItemILIDTO> getOrderLineItemILIList() {
		return orderLineItemILIList;
	}

	/**
	 * @param orderLineItemILIList the orderLineItemILIList to set
	 */
	public void setOrderLineItemILIList(List<OrderLineItemILIDTO> orderLineItemILIList) {
		this.orderLineItemILIList = orderLineItemILIList;
	}

	/**
	 * @return the paymentStatus
	 */
	public GlobalRefDataDTO getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * @param paymentStatus the paymentStatus to set
	 */
	public void setPaymentStatus(GlobalRefDataDTO paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	/**
	 * Only the id feeds the hash, so it agrees with equals. Two unsaved items (id null) both hash
	 * to 31 and compare equal, and setting the id after the item is put in a HashSet or HashMap
	 * moves it to another bucket, where it can no longer be found.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Identity is the id alone. Every other field is ignored, so two items with the same id but
	 * different quantity or price are equal. Because getClass is compared, a subclass instance is
	 * never equal to a plain OrderLineItemDTO.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderLineItemDTO other = (OrderLineItemDTO) obj;
		// A null id equals only another null id, so any two items that have not yet been assigned
		// an id count as the same item.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * This prints every nested DTO and list, so its cost and size grow with the object graph. If a
	 * nested DTO's toString prints back the bridgeOrder and that prints its line items, the calls
	 * recurse until the stack overflows.
	 */
	@Override
	public String toString() {
		return "OrderLineItemDTO{id=" + id + ", bridgeOrder=" + bridgeOrder + ", productSKU=" + productSKU
				+ ", quantity=" + quantity + ", price=" + price + ", orderLineItemSpecList=" + orderLineItemSpecList
				+ ", boundaryList=" + boundaryList + ", fulfillerTenant=" + fulfillerTenant
				+ ", orderLineItemDelivery=" + orderLineItemDelivery + ", assignedTo=" + assignedTo
				+ ", expectedDelivery=" + expectedDelivery + ", grid=" + grid + ", customer=" + customer
				+ ", oLIWorkPackageList=" + oLIWorkPackageList + ", quantityInUOM=" + quantityInUOM + ", amount="
				+ amount + ", name='" + name + "', description='" + description + "', transactionDate=" + transactionDate
				+ ", initialPrice=" + initialPrice + ", attachmentList=" + attachmentList + ", minimumTime="
				+ minimumTime + ", orderLineItemILIList=" + orderLineItemILIList + ", paymentStatus=" + paymentStatus
				+ "}";
	}

}
