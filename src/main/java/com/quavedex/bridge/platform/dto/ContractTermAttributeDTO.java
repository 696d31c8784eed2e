/*
 * Holds the values of one term attribute, the master that defines it and its position among its
 * siblings. Accessors store and return references with no checks. toString prints the nested
 * master through its own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Value of one term attribute inside a contract term; the field name cTAttribMaster is the
 * JSON name the server uses.
 */
public class ContractTermAttributeDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The stored list is the caller's own, so anything added to it after the setter call shows up
	 * here.
	 */
	private List<MLTextDTO> attributeValueList;
	private ContractTermAttribMasterDTO cTAttribMaster;
	/**
	 * Boxed and may be null. Nothing in this class sorts by it, so the order seen depends on
	 * whoever fills the term's attribute list.
	 */
	private Integer sequence;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<MLTextDTO> getAttributeValueList() {
		return attributeValueList;
	}
	public void setAttributeValueList(List<MLTextDTO> attributeValueList) {
		this.attributeValueList = attributeValueList;
	}
	public ContractTermAttribMasterDTO getcTAttribMaster() {
		return cTAttribMaster;
	}
	public void setcTAttribMaster(ContractTermAttribMasterDTO cTAttribMaster) {
		this.cTAttribMaster = cTAttribMaster;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	@Override
	public String toString() {
		return "ContractTermAttributeDTO [id=" + id + ", attributeValueList=" + attributeValueList
				+ ", cTAttribMaster=" + cTAttribMaster + ", sequence=" + sequence + "]";
	}
}
