/*
 * Carries one candidate's work preferences as a mutable, serializable bean. It holds location,
 * sector and work type as text, an expected CTC as a Double, yes/no choices as Boolean, a salary
 * bracket, two GlobalRefDataDTO choices and a list of ExtraAttributeDTO entries. Each field has a
 * getter/setter pair that stores or returns the reference with no checks or copying. toString
 * renders all twelve fields for logging.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CandidateWorkPreferenceDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String preferredLocation;
	/**
	 * Declared as Double rather than double, so an unset value stays null instead of reading as
	 * 0.0.
	 */
	private Double expectedCTC;
	/**
	 * This flag, willingToTravel and trainingRequired are Boolean objects, so each has three
	 * states: true, false, and null when never set. Unboxing a null one into a boolean throws
	 * NullPointerException.
	 */
	private Boolean willingToWorkInShifts;
	private Boolean willingToTravel;
	private Integer id;
	/**
	 * The list is held by reference. setExtraAttributeList keeps the caller's list and the getter
	 * hands that same list back, so adding to it from outside changes this object.
	 */
	private List<ExtraAttributeDTO> extraAttributeList;
	private String jobSector;
	private String workType;
	/**
	 * Typed as a CurrencyValueBracketDTO rather than a number, unlike expectedCTC. The getter and
	 * setter follow the field's expectect spelling, so renaming the field alone would not change
	 * the bean property name they expose.
	 */
	private CurrencyValueBracketDTO expectectMonthlySalary;
	private GlobalRefDataDTO employmentNature;
	private GlobalRefDataDTO workFromHomePreference;
	private Boolean trainingRequired;
	
	public String getPreferredLocation() {
		return preferredLocation;
	}
	public void setPreferredLocation(String preferredLocation) {
		this.preferredLocation = preferredLocation;
	}
	public Double getExpectedCTC() {
		return expectedCTC;
	}
	public void setExpectedCTC(Double expectedCTC) {
		this.expectedCTC = expectedCTC;
	}
	public Boolean getWillingToWorkInShifts() {
		return willingToWorkInShifts;
	}
	public void setWillingToWorkInShifts(Boolean willingToWorkInShifts) {
		this.willingToWorkInShifts = willingToWorkInShifts;
	}
	public Boolean getWillingToTravel() {
		return willingToTravel;
	}
	public void setWillingToTravel(Boolean willingToTravel) {
		this.willingToTravel = willingToTravel;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 
	 * @return
	 * This method is used to fetch extraAttributeList
	 */
	public List<ExtraAttributeDTO> getExtraAttributeList() {
		return extraAttributeList;
	}
	public void setExtraAttributeList(List<ExtraAttributeDTO> extraAttributeList) {
		this.extraAttributeList = extraAttributeList;
	}
	public String getJobSector() {
		return jobSector;
	}
	public void setJobSector(String jobSector) {
		this.jobSector = jobSector;
	}
	public String getWorkType() {
		return workType;
	}
	public void setWorkType(String workType) {
		this.workType = workType;
	}
	public CurrencyValueBracketDTO getExpectectMonthlySalary() {
		return expectectMonthlySalary;
	}
	public void setExpectectMonthlySalary(CurrencyValueBracketDTO expectectMonthlySalary) {
		this.expectectMonthlySalary = expectectMonthlySalary;
	}
	public GlobalRefDataDTO getEmploymentNature() {
		return employmentNature;
	}
	public void setEmploymentNature(GlobalRefDataDTO employmentNature) {
		this.employmentNature = employmentNature;
	}
	public GlobalRefDataDTO getWorkFromHomePreference() {
		return workFromHomePreference;
	}
	public void setWorkFromHomePreference(GlobalRefDataDTO workFromHomePreference) {
		this.workFromHomePreference = workFromHomePreference;
	}
	public Boolean getTrainingRequired() {
		return trainingRequired;
	}
	public void setTrainingRequired(Boolean trainingRequired) {
		this.trainingRequired = trainingRequired;
	}
	@Override
	public String toString() {
		// Text fields are wrapped in single quotes and the others are not. A null
		// preferredLocation prints as preferredLocation='null', which looks the same as the
		// literal text null.
		return "CandidateWorkPreferenceDTO{" +
				"preferredLocation='" + preferredLocation + '\'' +
				", expectedCTC=" + expectedCTC +
				", willingToWorkInShifts=" + willingToWorkInShifts +
				", willingToTravel=" + willingToTravel +
				", id=" + id +
				", extraAttributeList=" + extraAttributeList +
				", jobSector='" + jobSector + '\'' +
				", workType='" + workType + '\'' +
				", expectectMonthlySalary=" + expectectMonthlySalary +
				", employmentNature=" + employmentNature +
				", workFromHomePreference=" + workFromHomePreference +
				", trainingRequired=" + trainingRequired +
				'}';
	}

}
