/*
 * Holds a label code and label name for a DomainDTO in a given LanguageDTO. Unlike the id-based
 * DTOs, equality and hashing use all four fields, so the same code in another language or domain
 * counts as a distinct label.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class DomainLabelDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Both labelCode and labelName are part of identity, so two labels that share a code but
	 * differ in name are unequal.
	 */
	private String labelCode;
	private String labelName;
	private DomainDTO domain;
	private LanguageDTO lang;
	
	public String getLabelCode() {
		return labelCode;
	}
	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}
	public String getLabelName() {
		return labelName;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	public DomainDTO getDomain() {
		return domain;
	}
	public void setDomain(DomainDTO domain) {
		this.domain = domain;
	}
	
	public LanguageDTO getLang() {
		return lang;
	}
	public void setLang(LanguageDTO lang) {
		this.lang = lang;
	}
	@Override
	public int hashCode() {
		// Folds in domain, labelCode, labelName and lang in that order, with each null adding 0.
		// With all four fields null the result is 31^4 = 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((domain == null) ? 0 : domain.hashCode());
		result = prime * result
				+ ((labelCode == null) ? 0 : labelCode.hashCode());
		result = prime * result
				+ ((labelName == null) ? 0 : labelName.hashCode());
		result = prime * result + ((lang == null) ? 0 : lang.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DomainLabelDTO other = (DomainLabelDTO) obj;
		// Every field must match, and null matches only null, before true is returned. Changing
		// any field after the label is stored in a hash set leaves it under a stale hash there.
		if (domain == null) {
			if (other.domain != null)
				return false;
		} else if (!domain.equals(other.domain))
			return false;
		if (labelCode == null) {
			if (other.labelCode != null)
				return false;
		} else if (!labelCode.equals(other.labelCode))
			return false;
		if (labelName == null) {
			if (other.labelName != null)
				return false;
		} else if (!labelName.equals(other.labelName))
			return false;
		if (lang == null) {
			if (other.lang != null)
				return false;
		} else if (!lang.equals(other.lang))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "DomainLabelDTO [labelCode=" + labelCode + ", labelName="
				+ labelName + ", domain=" + domain + ", lang=" + lang + "]";
	}
}
