/*
 * Names a reference-data class by code and display name; GlobalRefDataDTO entries point to one of
 * these, and its toString is embedded in theirs.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Class that groups global reference data, e.g. the list of genders.
 */
public class GlobalRefClassDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String classCode;
	private String name;
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Null fields print as the text "null", since string concatenation converts them that way.
	 */
	@Override
	public String toString() {
		return "GlobalRefClassDTO [classCode=" + classCode + ", name=" + name + "]";
	}
}
