/*
 * Describes one parent–child link between two production process instances. Each side is stored
 * twice: once as a tag string and once as a nested instance DTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class PPIHierarchyDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String parentPPITag;
	private String childPPITag;
	private Integer id;
	private ProductionProcessInstanceDTO childPPI;
	private ProductionProcessInstanceDTO parentPPI;
	/**
	 * The setters for the tags and for the nested instances are separate, so nothing here keeps a
	 * tag matching the instance set on the same side.
	 */
	public String getParentPPITag() {
		return parentPPITag;
	}
	public void setParentPPITag(String parentPPITag) {
		this.parentPPITag = parentPPITag;
	}
	public String getChildPPITag() {
		return childPPITag;
	}
	public void setChildPPITag(String childPPITag) {
		this.childPPITag = childPPITag;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ProductionProcessInstanceDTO getChildPPI() {
		return childPPI;
	}
	public void setChildPPI(ProductionProcessInstanceDTO childPPI) {
		this.childPPI = childPPI;
	}
	public ProductionProcessInstanceDTO getParentPPI() {
		return parentPPI;
	}
	public void setParentPPI(ProductionProcessInstanceDTO parentPPI) {
		this.parentPPI = parentPPI;
	}
	
	@Override
	public String toString() {
		// Prints the parent and child instances in full through their own toString, so the output
		// grows with the size of those DTOs.
		return "PPIHierarchy{" +
				"parentPPITag=" + parentPPITag +
				", childPPITag=" + childPPITag +
				", id=" + id +
				", childPPI=" + childPPI +
				", parentPPI=" + parentPPI +
				'}';
	}
}
