/*
 * Holds one business domain code as a plain string; the code can be set and appears in toString,
 * but the class has no getter for it.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Business domain referred to by its code.
 */
public class DomainDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String domainCode;
	public void setDomainCode(String domainCode) {
		this.domainCode = domainCode;
	}
	@Override
	public String toString() {
		return "DomainDTO [domainCode=" + domainCode + "]";
	}
}
