/*
 * Holds one text string, its id and the LanguageDTO it is written in.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Multilingual text: one text in one language.
 */
public class MLTextDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Despite its name this field holds a whole LanguageDTO, not a code string; the code itself is
	 * read through getLanguageCode().getLanguageCode().
	 */
	private LanguageDTO languageCode;
	private String text;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LanguageDTO getLanguageCode() {
		return languageCode;
	}
	public void setLanguageCode(LanguageDTO languageCode) {
		this.languageCode = languageCode;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	@Override
	public String toString() {
		return "MLTextDTO [id=" + id + ", languageCode=" + languageCode + ", text=" + text + "]";
	}
}
