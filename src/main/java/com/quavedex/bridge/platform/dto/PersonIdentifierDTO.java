/*
 * Holds one identity document of a person as plain properties: an id, the document number, its
 * type as a global reference data entry, and the attachments. Each setter stores the given
 * reference as is, and each getter returns it, so callers share the same list and objects.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * An identity document of a person: type, number and the scanned images as attachments.
 */
public class PersonIdentifierDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * getAttachmentList returns this list itself, not a copy, so changes made through it show in
	 * this object; it is null until setAttachmentList is called.
	 */
	private List<AttachmentDTO> attachmentList;
	private String identifierNumber;
	private GlobalRefDataDTO identifierType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}
	public String getIdentifierNumber() {
		return identifierNumber;
	}
	public void setIdentifierNumber(String identifierNumber) {
		this.identifierNumber = identifierNumber;
	}
	public GlobalRefDataDTO getIdentifierType() {
		return identifierType;
	}
	public void setIdentifierType(GlobalRefDataDTO identifierType) {
		this.identifierType = identifierType;
	}
	@Override
	public String toString() {
		return "PersonIdentifierDTO [id=" + id + ", attachmentList=" + attachmentList
				+ ", identifierNumber=" + identifierNumber + ", identifierType=" + identifierType
				+ "]";
	}
}
