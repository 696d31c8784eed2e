/*
 * Holds one stock-keeping unit of a product: its code, name, cost, pricing strategies, SKU specs,
 * multilingual names, attachments, SKU type, minimum order quantity and lead time, plus the parent
 * CustomProductDTO. Setters store the passed objects directly without validation. As with the
 * product, equality and hashing look only at id, so the nested product and lists play no part in
 * comparing two SKUs.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CustomProductSKUDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String productSKUCode;
	private Integer id;
	private CurrencyValueDTO cost;
	private String name;
	/**
	 * The whole parent product is embedded rather than just its id, so serializing or printing a
	 * SKU also carries the product and all its lists.
	 */
	private CustomProductDTO product;
	private List<PricingStrategyDTO> pricingStrategyList;
	private List<ProductSKUSpecDTO> productSKUSpecList;
	private List<MLTextDTO> nameMLList;
	private Integer resultType;
	private List<AttachmentDTO> attachmentList;
	private GlobalRefDataDTO productSKUType;
	/**
	 * Boxed Integer: null means no minimum was supplied, which is different from 0.
	 */
	private Integer minOrderQty;
	private UOMValueDTO leadTime;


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

	public CustomProductDTO getProduct() {
		return product;
	}

	public void setProduct(CustomProductDTO product) {
		this.product = product;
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

	/**
	 * Only id feeds the hash: for id 12 the result is 31 + 12 = 43; with a null id it is 31.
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
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass equality means subclass instances never compare equal to this class, even with
		// matching ids.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CustomProductSKUDTO other = (CustomProductSKUDTO) obj;
		// Null id equals null id, so two SKUs with no id set compare equal and would collapse into
		// one entry in a HashSet.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Prints every field; product is rendered through CustomProductDTO.toString, so the output
		// nests the full product dump.
		return "CustomProductSKUDTO{" +
				"productSKUCode='" + productSKUCode + '\'' +
				", id=" + id +
				", cost=" + cost +
				", name='" + name + '\'' +
				", product=" + product +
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
