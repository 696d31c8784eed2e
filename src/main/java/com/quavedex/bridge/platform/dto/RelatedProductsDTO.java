/*
 * Carries one product relationship: an id, a GlobalRefDataDTO relationship type and a LinkedDTO
 * pointing at the related product. Callers fill it through the setters and read it back through
 * the getters, with no checks or copying in between.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class RelatedProductsDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private Integer id;
	private GlobalRefDataDTO relationshipType;
	private LinkedDTO relatedProduct;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getRelationshipType() {
		return relationshipType;
	}
	public void setRelationshipType(GlobalRefDataDTO relationshipType) {
		this.relationshipType = relationshipType;
	}
	public LinkedDTO getRelatedProduct() {
		return relatedProduct;
	}
	public void setRelatedProduct(LinkedDTO relatedProduct) {
		this.relatedProduct = relatedProduct;
	}
	@Override
	public String toString() {
		// Nested values print through their own toString, and unset fields appear as null.
		return "RelatedProductsDTO [id=" + id + ", relationshipType=" + relationshipType + ", relatedProduct="
				+ relatedProduct + "]";
	}
	
	
}
