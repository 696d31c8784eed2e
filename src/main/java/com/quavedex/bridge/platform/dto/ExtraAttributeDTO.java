/*
 * Carries one free attribute as a numeric id and three strings. Only the id and the value have
 * getters; type and metadata can only be set and show up just in toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A free attribute of a record: type, value and metadata, all kept as strings.
 */
public class ExtraAttributeDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, so the id can be null, which a primitive int could not be.
	 */
	private Integer id;
	private String attributeType;
	private String attributeValue;
	private String metadata;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setAttributeType(String attributeType) {
		this.attributeType = attributeType;
	}
	public String getAttributeValue() {
		return attributeValue;
	}
	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}
	@Override
	public String toString() {
		return "ExtraAttributeDTO [id=" + id + ", attributeType=" + attributeType
				+ ", attributeValue=" + attributeValue + ", metadata=" + metadata + "]";
	}
}
