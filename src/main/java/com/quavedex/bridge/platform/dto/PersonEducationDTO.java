/*
 * One education entry of a person, held as a free-text string with an id; PersonDTO keeps a list
 * of these.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * One education entry of a person.
 */
public class PersonEducationDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Free text with no code or reference-data link, unlike work types that use GlobalRefDataDTO.
	 */
	private String education;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	@Override
	public String toString() {
		return "PersonEducationDTO [id=" + id + ", education=" + education + "]";
	}
}
