/*
 * A single reference-data value: its code, its label text, the LanguageDTO the label is in and the
 * GlobalRefClassDTO it belongs to. Other DTOs in this package hold these as typed values, such as
 * a grid distribution strategy, a work type, a work status, an address type or a family
 * relationship.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * One global reference data entry: code, label in a language and the class it belongs to.
 */
public class GlobalRefDataDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String dataCode;
	private GlobalRefClassDTO globalRefClass;
	private String label;
	private LanguageDTO language;
	public String getDataCode() {
		return dataCode;
	}
	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}
	public GlobalRefClassDTO getGlobalRefClass() {
		return globalRefClass;
	}
	public void setGlobalRefClass(GlobalRefClassDTO globalRefClass) {
		this.globalRefClass = globalRefClass;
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
	/**
	 * Nests the class and language toString output, so one entry prints both inner objects in
	 * brackets.
	 */
	@Override
	public String toString() {
		return "GlobalRefDataDTO [dataCode=" + dataCode + ", globalRefClass=" + globalRefClass
				+ ", label=" + label + ", language=" + language + "]";
	}
}
