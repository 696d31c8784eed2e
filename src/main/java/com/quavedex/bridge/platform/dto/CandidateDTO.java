/*
 * Carries one candidate record: identity, a person, onboarding date, tenant, user and a
 * LinkedBigDecimalDTO reference, a caretaker tenant, a login name, and lists of tagging, domain,
 * skill, professional history and work preference entries. Every accessor is a plain pass-through
 * with no validation or copying, so lists handed in remain shared with the caller. This class
 * declares no equals or hashCode of its own, unlike BridgeOrderDTO.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CandidateDTO extends BaseDTO implements Serializable {

	/**
	 * Fixed version id; fields absent from an older serialized candidate come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Its accessors are named getiEStatus and setiEStatus, get or set followed by the field name
	 * as written, so the lowercase first letter is kept.
	 */
	private GlobalRefDataDTO iEStatus;
	
	/**
	 * id and idString are stored independently; setting one never updates the other.
	 */
	private BigDecimal id;

	private String idString;
	
	private Date onBoardDateTime;	

	private PersonDTO person;

	private CustomTenantDTO onBoardedTenant;
	
	private CustomUserDTO onBoardedUser;
	
	/**
	 * Held as a LinkedBigDecimalDTO rather than a nested DTO, unlike onBoardedUser and
	 * onBoardedTenant.
	 */
	private LinkedBigDecimalDTO onBoardedIe;
	
	private List<IETaggingDTO> iETaggingList;
	
	private List<DomainDTO> domainList;
		
	/**
	 * caretakerTenant and onBoardedTenant share a type but are set separately and may differ.
	 */
	private CustomTenantDTO caretakerTenant;
	
	private List<IESkillDTO> iESkillList;
	
	private List<IEProfessionalHistoryDTO> iEProfessionalHistoryList;
	
	private List<CandidateWorkPreferenceDTO> candidateWorkPreferenceList;
	
	/**
	 * Besides idString, loginName is the only plain text field; toString prints it without quotes,
	 * unlike idString.
	 */
	private String loginName;
	
	public GlobalRefDataDTO getiEStatus() {
		return iEStatus;
	}

	public void setiEStatus(GlobalRefDataDTO iEStatus) {
		this.iEStatus = iEStatus;
	}

	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}

	public String getIdString() {
		return idString;
	}

	public void setIdString(String idString) {
		this.idString = idString;
	}

	public Date getOnBoardDateTime() {
		return onBoardDateTime;
	}

	public void setOnBoardDateTime(Date onBoardDateTime) {
		this.onBoardDateTime = onBoardDateTime;
	}

	public PersonDTO getPerson() {
		return person;
	}

	public void setPerson(PersonDTO person) {
		this.person = person;
	}

	public CustomTenantDTO getOnBoardedTenant() {
		return onBoardedTenant;
	}

	public void setOnBoardedTenant(CustomTenantDTO onBoardedTenant) {
		this.onBoardedTenant = onBoardedTenant;
	}

	public CustomUserDTO getOnBoardedUser() {
		return onBoardedUser;
	}

	public void setOnBoardedUser(CustomUserDTO onBoardedUser) {
		this.onBoardedUser = onBoardedUser;
	}

	public LinkedBigDecimalDTO getOnBoardedIe() {
		return onBoardedIe;
	}

	public void setOnBoardedIe(LinkedBigDecimalDTO onBoardedIe) {
		this.onBoardedIe = onBoardedIe;
	}

	public List<IETaggingDTO> getiETaggingList() {
		return iETaggingList;
	}

	public void setiETaggingList(List<IETaggingDTO> iETaggingList) {
		this.iETaggingList = iETaggingList;
	}

	public List<DomainDTO> getDomainList() {
		return domainList;
	}

	public void setDomainList(List<DomainDTO> domainList) {
		this.domainList = domainList;
	}

	public CustomTenantDTO getCaretakerTenant() {
		return caretakerTenant;
	}

	public void setCaretakerTenant(CustomTenantDTO caretakerTenant) {
		this.caretakerTenant = caretakerTenant;
	}

	public List<IESkillDTO> getiESkillList() {
		return iESkillList;
	}

	public void setiESkillList(List<IESkillDTO> iESkillList) {
		this.iESkillList = iESkillList;
	}

	public List<IEProfessionalHistoryDTO> getiEProfessionalHistoryList() {
		return iEProfessionalHistoryList;
	}

	public void setiEProfessionalHistoryList(List<IEProfessionalHistoryDTO> iEProfessionalHistoryList) {
		this.iEProfessionalHistoryList = iEProfessionalHistoryList;
	}

	public List<CandidateWorkPreferenceDTO> getCandidateWorkPreferenceList() {
		return candidateWorkPreferenceList;
	}

	public void setCandidateWorkPreferenceList(List<CandidateWorkPreferenceDTO> candidateWorkPreferenceList) {
		this.candidateWorkPreferenceList = candidateWorkPreferenceList;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * Builds a brace-style string over every field, quoting only idString; nested DTOs and lists
	 * contribute their own toString output, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "CandidateDTO{" +
				"iEStatus=" + iEStatus +
				", id=" + id +
				", idString='" + idString + '\'' +
				", onBoardDateTime=" + onBoardDateTime +
				", person=" + person +
				", onBoardedTenant=" + onBoardedTenant +
				", onBoardedUser=" + onBoardedUser +
				", onBoardedIe=" + onBoardedIe +
				", iETaggingList=" + iETaggingList +
				", domainList=" + domainList +
				", caretakerTenant=" + caretakerTenant +
				", iESkillList=" + iESkillList +
				", iEProfessionalHistoryList=" + iEProfessionalHistoryList +
				", candidateWorkPreferenceList=" + candidateWorkPreferenceList +
				", loginName=" + loginName +
				'}';
	}
}
