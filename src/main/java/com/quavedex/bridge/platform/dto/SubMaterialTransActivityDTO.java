/*
 * Describes an activity record: an id, a name and a description as MLTextDTO lists, extra
 * attributes, MTAMaterialDTO entries, StepMediaInfoDTO media records, and integer sequence and
 * complexity values. Every list accessor passes the caller's reference through without copying, so
 * the object shares its lists with whoever set them.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class SubMaterialTransActivityDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private List<MLTextDTO> description;
	private List<ExtraAttributeDTO> extraAttbuteList;
	private List<MLTextDTO> name;
	/**
	 * The accessors for this field are named getmTAMaterialList and setmTAMaterialList, keeping
	 * the lower-case first letter of the field name.
	 */
	private List<MTAMaterialDTO> mTAMaterialList;
	private List<StepMediaInfoDTO> stepMediaInfoList;
	/**
	 * Boxed and unchecked, so it is null when unset; nothing prevents two activities from sharing
	 * a sequence value or complexity from being negative.
	 */
	private Integer sequence;
    private Integer complexity;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<MLTextDTO> getDescription() {
		return description;
	}
	public void setDescription(List<MLTextDTO> description) {
		this.description = description;
	}
	public List<ExtraAttributeDTO> getExtraAttbuteList() {
		return extraAttbuteList;
	}
	public void setExtraAttbuteList(List<ExtraAttributeDTO> extraAttbuteList) {
		this.extraAttbuteList = extraAttbuteList;
	}
	public List<MLTextDTO> getName() {
		return name;
	}
	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}
	public List<MTAMaterialDTO> getmTAMaterialList() {
		return mTAMaterialList;
	}
	public void setmTAMaterialList(List<MTAMaterialDTO> mTAMaterialList) {
		this.mTAMaterialList = mTAMaterialList;
	}
	public List<StepMediaInfoDTO> getStepMediaInfoList() {
		return stepMediaInfoList;
	}
	public void setStepMediaInfoList(List<StepMediaInfoDTO> stepMediaInfoList) {
		this.stepMediaInfoList = stepMediaInfoList;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	public Integer getComplexity() {
		return complexity;
	}
	public void setComplexity(Integer complexity) {
		this.complexity = complexity;
	}
	
	
	@Override
	public String toString() {
		// Includes every list in full, so all media and material entries appear in the output.
		return "SubMaterialTransActivityDTO [id=" + id + ", description=" + description + ", extraAttbuteList="
				+ extraAttbuteList + ", name=" + name + ", mTAMaterialList=" + mTAMaterialList + ", stepMediaInfoList="
				+ stepMediaInfoList + ", sequence=" + sequence + ", complexity=" + complexity + "]";
	}
}
