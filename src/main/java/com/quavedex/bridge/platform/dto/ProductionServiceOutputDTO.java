/*
 * Pairs a numeric result type with a list of ProductSKUDTO entries as the output of a production
 * service call. It is built either through the two-argument constructor or through the no-argument
 * constructor plus setters. Equality and hashing both use exactly these two fields, so two
 * instances with equal lists and equal result types act as the same key in maps and sets.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class ProductionServiceOutputDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer serviceResultType;

	private List<ProductSKUDTO> productSKUList;

	public ProductionServiceOutputDTO(Integer serviceResultType, List<ProductSKUDTO> productSKUList) {
		super();
		this.serviceResultType = serviceResultType;
		this.productSKUList = productSKUList;
	}

	public ProductionServiceOutputDTO() {
		super();
	}

	public Integer getServiceResultType() {
		return serviceResultType;
	}

	public void setServiceResultType(Integer serviceResultType) {
		this.serviceResultType = serviceResultType;
	}

	public List<ProductSKUDTO> getProductSKUList() {
		return productSKUList;
	}

	public void setProductSKUList(List<ProductSKUDTO> productSKUList) {
		this.productSKUList = productSKUList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Starts from 1 and folds in the list hash, then the result type. Nulls count as 0, so
		// with both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
		result = prime * result + ((productSKUList == null) ? 0 : productSKUList.hashCode());
		result = prime * result + ((serviceResultType == null) ? 0 : serviceResultType.hashCode());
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		ProductionServiceOutputDTO other = (ProductionServiceOutputDTO) obj;
		if (productSKUList == null) {
			if (other.productSKUList != null) {
				return false;
			}
		} else if (!productSKUList.equals(other.productSKUList)) {
			return false;
		}
		if (serviceResultType == null) {
			if (other.serviceResultType != null) {
				return false;
			}
		} else if (!serviceResultType.equals(other.serviceResultType)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ProductionServiceOutputDTO [serviceResultType=" + serviceResultType + ", productSKUList="
				+ productSKUList + "]";
	}
}
