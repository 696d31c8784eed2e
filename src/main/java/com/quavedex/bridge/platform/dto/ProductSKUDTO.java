/*
 * Holds one SKU's data as a serializable bean: code, cost, name and descriptions, pricing
 * strategies, SKU specifications, localized names, attachments, type, minimum order quantity, lead
 * time and quantity. ProductDTO keeps a list of these. Equality and hashing use only id, in the
 * same way as ProductDTO. Accessors store and return references without copying.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class ProductSKUDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String productSKUCode;
	
	private Integer id;
	
	private CurrencyValueDTO cost;
	
	private String name;
	
	private String description;
	
	private String longDescription;
	
	private List<PricingStrategyDTO> pricingStrategyList;

	private List<ProductSKUSpecDTO> productSKUSpecList;
	
	private List<MLTextDTO> nameMLList;
	
	private Integer resultType;
	
	private List<AttachmentDTO> attachmentList;
	
	private GlobalRefDataDTO productSKUType;
	
	/**
	 * The setter accepts any Integer, including null, zero or negative values, and nothing in this
	 * class checks the range.
	 */
	private Integer minOrderQty;
	
	private UOMValueDTO leadTime;
	
	private UOMValueDTO quantity;
	

	public String getProductSKUCode() {
		return productSKUCode;
	}

	public void setProductSKUCode(String productSKUCode) {
		this.productSKUCode = productSKUCode;
	}

	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<PricingStrategyDTO> getPricingStrategyList() {
		return pricingStrategyList;
	}

	public void setPricingStrategyList(List<PricingStrategyDTO> pricingStrategyList) {
		this.pricingStrategyList = pricingStrategyList;
	}

	public List<ProductSKUSpecDTO> getProductSKUSpecList() {
		return productSKUSpecList;
	}

	public void setProductSKUSpecList(List<ProductSKUSpecDTO> productSKUSpecList) {
		this.productSKUSpecList = productSKUSpecList;
	}
	
	public CurrencyValueDTO getCost() {
		return cost;
	}

	public void setCost(CurrencyValueDTO cost) {
		this.cost = cost;
	}
	

	public List<MLTextDTO> getNameMLList() {
		return nameMLList;
	}

	public void setNameMLList(List<MLTextDTO> nameMLList) {
		this.nameMLList = nameMLList;
	}
	

	public Integer getResultType() {
		return resultType;
	}

	public void setResultType(Integer resultType) {
		this.resultType = resultType;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

    public GlobalRefDataDTO getProductSKUType() {
		return productSKUType;
	}

	public void setProductSKUType(GlobalRefDataDTO productSKUType) {
		this.productSKUType = productSKUType;
	}

	public Integer getMinOrderQty() {
		return minOrderQty;
	}

	public void setMinOrderQty(Integer minOrderQty) {
		this.minOrderQty = minOrderQty;
	}

	public UOMValueDTO getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(UOMValueDTO leadTime) {
		this.leadTime = leadTime;
	}
	

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	

	public String getLongDescription() {
		return longDescription;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}
	

	public UOMValueDTO getQuantity() {
		return quantity;
	}

	/**
	 * Quantity is stored like leadTime, as a UOMValueDTO reference that is held without copying.
	 */
	public void setQuantity(UOMValueDTO quantity) {
		this.quantity = quantity;
	}

	/**
	 * Reads only id so that it agrees with equals: for id 12 the result is 31 * 1 + 12 = 43, and a
	 * null id gives 31.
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
		// Exact class comparison means a subclass instance with the same id is still not equal to
		// this one.
		if (getClass() != obj.getClass())
			return false;
		ProductSKUDTO other = (ProductSKUDTO) obj;
		// Two SKUs that both have a null id compare equal, so SKUs without an id merge into one
		// entry in hash-based collections.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Code and name are wrapped in single quotes, so empty or space-padded strings can be seen
		// in logs, and a null prints as 'null'.
		return "ProductSKUDTO{" +
				"productSKUCode='" + productSKUCode + '\'' +
				", id=" + id +
				", cost=" + cost +
				", name='" + name + '\'' +
				", description=" + description +
				", longDescription=" + longDescription +
				", pricingStrategyList=" + pricingStrategyList +
				", productSKUSpecList=" + productSKUSpecList +
				", nameMLList=" + nameMLList +
				", resultType=" + resultType +
				", attachmentList=" + attachmentList +
				", productSKUType=" + productSKUType +
				", minOrderQty=" + minOrderQty +
				", leadTime=" + leadTime +
				'}';
	}
}
