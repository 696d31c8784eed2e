/*
 * Describes one kind of contract term attribute, which ContractTermAttributeDTO values point to
 * through cTAttribMaster. It is a plain bean whose accessors store and return references without
 * checks.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Master definition of a contract term attribute: its code, data type and multilingual
 * name list.
 */
public class ContractTermAttribMasterDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Stored as given, with no trimming or case folding, so codes that differ only in case stay
	 * distinct strings.
	 */
	private String code;
	private GlobalRefDataDTO dataType;
	private List<MLTextDTO> nameList;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public GlobalRefDataDTO getDataType() {
		return dataType;
	}
	public List<MLTextDTO> getNameList() {
		return nameList;
	}
	public void setNameList(List<MLTextDTO> nameList) {
		this.nameList = nameList;
	}
	@Override
	public String toString() {
		return "ContractTermAttribMasterDTO [id=" + id + ", code=" + code + ", dataType=" + dataType
				+ ", nameList=" + nameList + "]";
	}
}
