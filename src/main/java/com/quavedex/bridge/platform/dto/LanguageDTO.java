/*
 * Pairs a language name with its short code; GlobalRefDataDTO and MLTextDTO point to it to say
 * which language a text is in.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Language with its code (e.g. en) and name.
 */
public class LanguageDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Full language name, kept apart from the short code in languageCode.
	 */
	private String language;
	private String languageCode;
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getLanguageCode() {
		return languageCode;
	}
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	@Override
	public String toString() {
		return "LanguageDTO [language=" + language + ", languageCode=" + languageCode + "]";
	}
}
