/*
 * Carries a person's profile as plain get/set properties, with no checks and no links between
 * them. Setting dateOfBirth does not change age, and age is stored next to ageAsOnDate, the date
 * it refers to, rather than computed. The status values are global reference data objects, while
 * caste and firstName are free text. toString prints every field, and nested objects print through
 * their own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Personal profile: names, date of birth, age and the date it was given on, and the
 * reference data for gender, blood group, marital, disability and life status.
 */
public class PersonProfileDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Nullable Integer that nothing in this class keeps in line with dateOfBirth or ageAsOnDate;
	 * it is null until setAge is called.
	 */
	private Integer age;
	/**
	 * The getter returns the stored Date object itself, so changing it through the getter also
	 * changes this profile; the same holds for dateOfBirth.
	 */
	private Date ageAsOnDate;
	private GlobalRefDataDTO bloodGroup;
	private String caste;
	private Date dateOfBirth;
	private GlobalRefDataDTO disabilityStatus;
	private String firstName;
	private GlobalRefDataDTO gender;
	private GlobalRefDataDTO lifeStatus;
	private GlobalRefDataDTO maritalStatus;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public Date getAgeAsOnDate() {
		return ageAsOnDate;
	}
	public void setAgeAsOnDate(Date ageAsOnDate) {
		this.ageAsOnDate = ageAsOnDate;
	}
	public GlobalRefDataDTO getBloodGroup() {
		return bloodGroup;
	}
	public void setBloodGroup(GlobalRefDataDTO bloodGroup) {
		this.bloodGroup = bloodGroup;
	}
	public String getCaste() {
		return caste;
	}
	public void setCaste(String caste) {
		this.caste = caste;
	}
	public Date getDateOfBirth() {
		return dateOfBirth;
	}
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public GlobalRefDataDTO getDisabilityStatus() {
		return disabilityStatus;
	}
	public void setDisabilityStatus(GlobalRefDataDTO disabilityStatus) {
		this.disabilityStatus = disabilityStatus;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public GlobalRefDataDTO getGender() {
		return gender;
	}
	public void setGender(GlobalRefDataDTO gender) {
		this.gender = gender;
	}
	public GlobalRefDataDTO getLifeStatus() {
		return lifeStatus;
	}
	public void setLifeStatus(GlobalRefDataDTO lifeStatus) {
		this.lifeStatus = lifeStatus;
	}
	public GlobalRefDataDTO getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(GlobalRefDataDTO maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	@Override
	public String toString() {
		// String concatenation prints null fields as "null", so a partly filled profile prints
		// without an exception.
		return "PersonProfileDTO [id=" + id + ", age=" + age + ", ageAsOnDate=" + ageAsOnDate
				+ ", bloodGroup=" + bloodGroup + ", caste=" + caste + ", dateOfBirth=" + dateOfBirth
				+ ", disabilityStatus=" + disabilityStatus + ", firstName=" + firstName
				+ ", gender=" + gender + ", lifeStatus=" + lifeStatus
				+ ", maritalStatus=" + maritalStatus + "]";
	}
}
