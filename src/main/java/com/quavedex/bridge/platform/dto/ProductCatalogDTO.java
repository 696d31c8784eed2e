/*
 * Gathers what a catalog view of one product needs: the product itself, related products, its
 * story and the classification hierarchy entries that apply to it. Unlike most DTOs in this
 * package, it extends no base class and is not Serializable.
 */
package com.quavedex.bridge.platform.dto;

import java.util.List;

public class ProductCatalogDTO {

	private ProductDTO product;
	/**
	 * Each list is stored as given. A null list and an empty list stay distinct, and callers must
	 * handle both.
	 */
	private List<RelatedProductsDTO> relatedProductList;
	private ProductStoryDTO productStory;
	private List<ProductClassificationHierarchyDTO> productClassificationHierarchyList;

	public ProductDTO getProduct() {
		return product;
	}

	public void setProduct(ProductDTO product) {
		this.product = product;
	}

	public List<ProductClassificationHierarchyDTO> getProductClassificationHierarchyList() {
		return productClassificationHierarchyList;
	}

	public void setProductClassificationHierarchyList(
			List<ProductClassificationHierarchyDTO> productClassificationHierarchyList) {
		this.productClassificationHierarchyList = productClassificationHierarchyList;
	}


	public List<RelatedProductsDTO> getRelatedProductList() {
		return relatedProductList;
	}

	public void setRelatedProductList(List<RelatedProductsDTO> relatedProductList) {
		this.relatedProductList = relatedProductList;
	}

	public ProductStoryDTO getProductStory() {
		return productStory;
	}

	public void setProductStory(ProductStoryDTO productStory) {
		this.productStory = productStory;
	}

	@Override
	public String toString() {
		// Prints every nested object and list through its own toString.
		return "ProductCatalogDTO {product=" + product + ", relatedProductList=" + relatedProductList
				+ ", productStory=" + productStory + ", productClassificationHierarchyList="
				+ productClassificationHierarchyList + "}";
	}

}
