package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable step description; the collection fields are held by reference and may be null.
 */
public class ProductionStepDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String description;
	private Integer sequence;
	private String name;
	private ProductSKUDTO productSKU;
	private ProductSKUDTO resultType;
	private List<MaterialTransActivityDTO> materialTransActivityList;
	private List<MLTextDTO> descList;
	private List<MLTextDTO> nameList;
	private Integer complexity;
	private Integer effort;
	private Integer benefit;
	/**
	 * Links to the owning process through a LinkedDTO rather than a full nested object.
	 */
	private LinkedDTO stepProductionProcess;
	private GlobalRefDataDTO executionWorkforceType;

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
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
	 * @return the sequence
	 */
	public Integer getSequence() {
		return sequence;
	}

	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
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
	 * Returns the stored list itself, not a copy; callers that change it change this step.
	 */
	public List<MaterialTransActivityDTO> getMaterialTransActivityList() {
		return materialTransActivityList;
	}

	/**
	 * Keeps the caller's list reference; a null argument leaves the field null.
	 */
	public void setMaterialTransActivityList(List<MaterialTransActivityDTO> materialTransActivityList) {
		this.materialTransActivityList = materialTransActivityList;
	}

	/**
	 * @return the desc list
	 */
	public List<MLTextDTO> getDescList() {
		return descList;
	}

	/**
	 * @param descList the desc list to set
	 */
	public void setDescList(List<MLTextDTO> descList) {
		this.descList = descList;
	}

	/**
	 * @return the name list
	 */
	public List<MLTextDTO> getNameList() {
		return nameList;
	}

	/**
	 * @param nameList the name list to set
	 */
	public void setNameList(List<MLTextDTO> nameList) {
		this.nameList = nameList;
	}
	
	public ProductSKUDTO getProductSKU() {
		return productSKU;
	}

	public void setProductSKU(ProductSKUDTO productSKU) {
		this.productSKU = productSKU;
	}

	/**
	 * @return the resultType
	 */
	public ProductSKUDTO getResultType() {
		return resultType;
	}

	/**
	 * @param resultType the resultType to set
	 */
	public void setResultType(ProductSKUDTO resultType) {
		this.resultType = resultType;
	}

	/**
	 * @return the complexity
	 */
	public Integer getComplexity() {
		return complexity;
	}

	/**
	 * @param complexity the complexity to set
	 */
	public void setComplexity(Integer complexity) {
		this.complexity = complexity;
	}

	/**
	 * @return the effort
	 */
	public Integer getEffort() {
		return effort;
	}

	/**
	 * @param effort the effort to set
	 */
	public void setEffort(Integer effort) {
		this.effort = effort;
	}

	/**
	 * @return the benefit
	 */
	public Integer getBenefit() {
		return benefit;
	}

	/**
	 * @param benefit the benefit to set
	 */
	public void setBenefit(Integer benefit) {
		this.benefit = benefit;
	}

	public LinkedDTO getStepProductionProcess() {
		return stepProductionProcess;
	}

	public void setStepProductionProcess(LinkedDTO stepProductionProcess) {
		this.stepProductionProcess = stepProductionProcess;
	}

	public GlobalRefDataDTO getExecutionWorkforceType() {
		return executionWorkforceType;
	}

	public void setExecutionWorkforceType(GlobalRefDataDTO executionWorkforceType) {
		this.executionWorkforceType = executionWorkforceType;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Leaves out stepProductionProcess, so a change to that field never shows in this text;
		// the nested list and SKU fields are printed through their own toString, so output can
		// grow large.
		return "ProductionStepDTO [id=" + id + ", description=" + description + ", sequence=" + sequence + ", name="
				+ name + ", productSKU=" + productSKU + ", resultType=" + resultType + ", materialTransActivityList="
				+ materialTransActivityList + ", descList=" + descList + ", nameList=" + nameList + ", complexity="
				+ complexity + ", effort=" + effort + ", benefit=" + benefit + ", executionWorkforceType="
				+ executionWorkforceType + "]";
	}

}
