package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * IEWorkPreferenceDTO
 */
public class IEWorkPreferenceDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The preferred location. */
	private String preferredLocation;

	/** The expected ctc. */
	private Double expectedCTC;

	/** The willing to work in shifts. */
	private Boolean willingToWorkInShifts;

	/** The willing to travel. */
	private Boolean willingToTravel;
	
	/** The work from home preference. */
	private GlobalRefDataDTO workFromHomePreference;
	
	/** The employment nature. */
	private GlobalRefDataDTO employmentNature;
	
	/** The expectect monthly salary. */
	private CurrencyValueBracketDTO expectectMonthlySalary;
	
	/** The job sector. */
	private String jobSector;

	/** The training required. */
	private Boolean trainingRequired;

	/** The work type. */
	private String workType;
	
	/** The id. */
	private Integer id;
	
	/** The ie. */
	private IEDTO iE;
	
	
	/**
	 * Extra attributes are stored by reference as given.
	 */
	private List<ExtraAttributeDTO> extraAttributeList;
	

	/**
	 * Gets the training required.
	 *
	 * @return the trainingRequired
	 */
	public Boolean getTrainingRequired() {
		return trainingRequired;
	}

	/**
	 * Sets the training required.
	 *
	 * @param trainingRequired
	 *            the trainingRequired to set
	 */
	public void setTrainingRequired(Boolean trainingRequired) {
		this.trainingRequired = trainingRequired;
	}

	/**
	 * Gets the work type.
	 *
	 * @return the workType
	 */
	public String getWorkType() {
		return workType;
	}

	/**
	 * Sets the work type.
	 *
	 * @param workType
	 *            the workType to set
	 */
	public void setWorkType(String workType) {
		this.workType = workType;
	}

	/**
	 * Gets the employment nature.
	 *
	 * @return the employmentNature
	 */
	public GlobalRefDataDTO getEmploymentNature() {
		return employmentNature;
	}

	/**
	 * Sets the employment nature.
	 *
	 * @param employmentNature
	 *            the employmentNature to set
	 */
	public void setEmploymentNature(GlobalRefDataDTO employmentNature) {
		this.employmentNature = employmentNature;
	}

	/**
	 * Gets the work from home preference.
	 *
	 * @return the workFromHomePreference
	 */
	public GlobalRefDataDTO getWorkFromHomePreference() {
		return workFromHomePreference;
	}

	/**
	 * Sets the work from home preference.
	 *
	 * @param workFromHomePreference
	 *            the workFromHomePreference to set
	 */
	public void setWorkFromHomePreference(GlobalRefDataDTO workFromHomePreference) {
		this.workFromHomePreference = workFromHomePreference;
	}
	

	/**
	 * Gets the expectect monthly salary.
	 *
	 * @return the expectectMonthlySalary
	 */
	public CurrencyValueBracketDTO getExpectectMonthlySalary() {
		return expectectMonthlySalary;
	}

	/**
	 * Sets the expectect monthly salary.
	 *
	 * @param expectectMonthlySalary
	 *            the expectectMonthlySalary to set
	 */
	public void setExpectectMonthlySalary(CurrencyValueBracketDTO expectectMonthlySalary) {
		this.expectectMonthlySalary = expectectMonthlySalary;
	}

	/**
	 * Gets the job sector.
	 *
	 * @return the jobSector
	 */
	public String getJobSector() {
		return jobSector;
	}

	/**
	 * Sets the job sector.
	 *
	 * @param jobSector
	 *            the jobSector to set
	 */
	public void setJobSector(String jobSector) {
		this.jobSector = jobSector;
	}

	/**
	 * Gets the preferred location.
	 *
	 * @return the preferredLocation
	 */
	public String getPreferredLocation() {
		return preferredLocation;
	}

	/**
	 * Sets the preferred location.
	 *
	 * @param preferredLocation
	 *            the preferredLocation to set
	 */
	public void setPreferredLocation(String preferredLocation) {
		this.preferredLocation = preferredLocation;
	}

	/**
	 * Gets the expected ctc.
	 *
	 * @return the expectedCTC
	 */
	public Double getExpectedCTC() {
		return expectedCTC;
	}

	/**
	 * Sets the expected ctc.
	 *
	 * @param expectedCTC
	 *            the expectedCTC to set
	 */
	public void setExpectedCTC(Double expectedCTC) {
		this.expectedCTC = expectedCTC;
	}

	/**
	 * Gets the willing to work in shifts.
	 *
	 * @return the willingToWorkInShifts
	 */
	public Boolean getWillingToWorkInShifts() {
		return willingToWorkInShifts;
	}

	/**
	 * Sets the willing to work in shifts.
	 *
	 * @param willingToWorkInShifts
	 *            the willingToWorkInShifts to set
	 */
	public void setWillingToWorkInShifts(Boolean willingToWorkInShifts) {
		this.willingToWorkInShifts = willingToWorkInShifts;
	}

	/**
	 * Gets the willing to travel.
	 *
	 * @return the willingToTravel
	 */
	public Boolean getWillingToTravel() {
		return willingToTravel;
	}

	/**
	 * Sets the willing to travel.
	 *
	 * @param willingToTravel
	 *            the willingToTravel to set
	 */
	public void setWillingToTravel(Boolean willingToTravel) {
		this.willingToTravel = willingToTravel;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the iE
	 */
	public IEDTO getiE() {
		return iE;
	}

	/**
	 * @param iE the iE to set
	 */
	public void setiE(IEDTO iE) {
		this.iE = iE;
	}

	/**
	 * @return the extraAttributeList
	 */
	public List<ExtraAttributeDTO> getExtraAttributeList() {
		return extraAttributeList;
	}

	/**
	 * @param extraAttributeList the extraAttributeList to set
	 */
	public void setExtraAttributeList(List<ExtraAttributeDTO> extraAttributeList) {
		this.extraAttributeList = extraAttributeList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Printed text omits workFromHomePreference, employmentNature, expectectMonthlySalary,
		// jobSector, trainingRequired and workType. It does include the whole nested iE and the
		// attribute list.
		return "IEWorkPreferenceDTO [preferredLocation=" + preferredLocation + ", expectedCTC=" + expectedCTC
				+ ", willingToWorkInShifts=" + willingToWorkInShifts + ", willingToTravel=" + willingToTravel + ", id="
				+ id + ", iE=" + iE + ", extraAttributeList=" + extraAttributeList + "]";
	}
	

}
