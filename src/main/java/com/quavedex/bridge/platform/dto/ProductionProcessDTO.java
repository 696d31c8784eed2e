/*
 * Describes a production process: its type, name, description and localized names, its list of
 * steps, the product it yields and an optional intermediate product, a public flag and a linked
 * template. Product and intermediate product are LinkedDTO references rather than full
 * ProductDTOs. Accessors store and return references without copying.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class ProductionProcessDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	private GlobalRefDataDTO productionProcessType;
	private String name;
	private Integer id;
	private LinkedDTO product;
	/**
	 * The list keeps steps in the order the caller put them in, and this class never sorts or
	 * checks them.
	 */
	private List<ProductionStepDTO> productionStepList;
	private LinkedDTO intermediateProduct;
	/**
	 * A Boolean wrapper, so unboxing it while it is null throws NullPointerException.
	 */
	private Boolean isPublic;
	private List<MLTextDTO> nameML ;
	private ProductionProcessTemplateDTO productionProcessTemplate;
	
	public ProductionProcessTemplateDTO getProductionProcessTemplate() {
		return productionProcessTemplate;
	}
	public void setProductionProcessTemplate(
			ProductionProcessTemplateDTO productionProcessTemplate) {
		this.productionProcessTemplate = productionProcessTemplate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public GlobalRefDataDTO getProductionProcessType() {
		return productionProcessType;
	}
	public void setProductionProcessType(
			GlobalRefDataDTO productionProcessType) {
		this.productionProcessType = productionProcessType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	public LinkedDTO getProduct() {
		return product;
	}
	public void setProduct(LinkedDTO product) {
		this.product = product;
	}
	public List<ProductionStepDTO> getProductionStepList() {
		return productionStepList;
	}
	public void setProductionStepList(List<ProductionStepDTO> productionStepList) {
		this.productionStepList = productionStepList;
	}
	public LinkedDTO getIntermediateProduct() {
		return intermediateProduct;
	}
	public void setIntermediateProduct(LinkedDTO intermediateProduct) {
		this.intermediateProduct = intermediateProduct;
	}
	public Boolean getIsPublic() {
		return isPublic;
	}
	public void setIsPublic(Boolean isPublic) {
		this.isPublic = isPublic;
	}
	
	public List<MLTextDTO> getNameML() {
		return nameML;
	}
	public void setNameML(List<MLTextDTO> nameML) {
		this.nameML = nameML;
	}
	
	@Override
	public String toString() {
		// Prints only description, name, id, product, step list and intermediate product, so type,
		// public flag, localized names and template do not appear in the output.
		return "ProductionProcessDTO [description=" + description
				+ ", name=" + name + ", id=" + id + ", product="
				+ product + ", productionStepList="
				+ productionStepList + ", intermediateProduct=" + intermediateProduct+ "]";
	}
}
