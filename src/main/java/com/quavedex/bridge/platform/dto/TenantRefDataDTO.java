/*
 * Holds one reference data entry as plain properties: its code, a label, the LanguageDTO the label
 * is in, and the TenantRefClassDTO it belongs to. Nothing here checks that the code is unique or
 * that the class is set.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * One tenant-defined reference data entry: code, label in a language and the class it
 * belongs to.
 */
public class TenantRefDataDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String dataCode;
	/**
	 * This object holds one label in one language, so a label in another language cannot be stored
	 * in the same object.
	 */
	private String label;
	private LanguageDTO language;
	private TenantRefClassDTO tenantRefClass;
	public String getDataCode() {
		return dataCode;
	}
	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public LanguageDTO getLanguage() {
		return language;
	}
	public void setLanguage(LanguageDTO language) {
		this.language = language;
	}
	public TenantRefClassDTO getTenantRefClass() {
		return tenantRefClass;
	}
	public void setTenantRefClass(TenantRefClassDTO tenantRefClass) {
		this.tenantRefClass = tenantRefClass;
	}
	@Override
	public String toString() {
		return "TenantRefDataDTO [dataCode=" + dataCode + ", label=" + label
				+ ", language=" + language + ", tenantRefClass=" + tenantRefClass + "]";
	}
}
