/*
 * Serializable profile of an IE: a status, a BigDecimal id and a separate string id, a login name,
 * an onboarding time and a person. It also records who onboarded it: a tenant, a user, and another
 * IEDTO of the same type. Several lists hold taggings, domains, skills, professional history and
 * serving areas, alongside a caretaker tenant. All fields have plain accessors, and nothing here
 * keeps related values in step.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class IEDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO iEStatus;
	/**
	 * The numeric id and idString are set through separate setters, and neither is derived from
	 * the other here.
	 */
	private BigDecimal id;
	private String loginName;
	private String idString;
	private Date onBoardDateTime;
	private PersonDTO person;
	private CustomTenantDTO onBoardedTenant;
	private CustomUserDTO onBoardedUser;
	/**
	 * Same type as this class, so onboarding forms a chain. Each link is a full IEDTO, not just an
	 * id.
	 */
	private IEDTO onBoardedIe;
	/**
	 * Each list is stored and returned by reference, with no copy or null check.
	 */
	private List<IETaggingDTO> iETaggingList;
	private List<DomainDTO> domainList;
	private CustomTenantDTO caretakerTenant;
	private List<IESkillDTO> iESkillList;
	private List<IEProfessionalHistoryDTO> iEProfessionalHistoryList;
	private List<IEServingAreaDTO> iEServingAreaList;

	/**
	 * Accessors for i-prefixed fields keep the lower-case i after get and set, as in
	 * getiEServingAreaList.
	 */
	public List<IEServingAreaDTO> getiEServingAreaList() {
		return iEServingAreaList;
	}

	public void setiEServingAreaList(List<IEServingAreaDTO> iEServingAreaList) {
		this.iEServingAreaList = iEServingAreaList;
	}

	public CustomUserDTO getOnBoardedUser() {
		return onBoardedUser;
	}

	public void setOnBoardedUser(CustomUserDTO onBoardedUser) {
		this.onBoardedUser = onBoardedUser;
	}

	public IEDTO getOnBoardedIe() {
		return onBoardedIe;
	}

	public void setOnBoardedIe(IEDTO onBoardedIe) {
		this.onBoardedIe = onBoardedIe;
	}

	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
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

	public GlobalRefDataDTO getiEStatus() {
		return iEStatus;
	}

	public void setiEStatus(GlobalRefDataDTO iEStatus) {
		this.iEStatus = iEStatus;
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

	
	
	public String getIdString() {
		return idString;
	}

	public void setIdString(String idString) {
		this.idString = idString;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * Prints onBoardedIe through its own toString, so the whole onboarding chain is printed. That
	 * chain must end in null, or the text never finishes. iEServingAreaList is not included.
	 */
	@Override
	public String toString() {
		return "IEDTO [iEStatus=" + iEStatus + ", id=" + id + ", loginName=" + loginName + ", idString=" + idString
				+ ", onBoardDateTime=" + onBoardDateTime + ", person=" + person + ", onBoardedTenant="
				+ onBoardedTenant + ", onBoardedUser=" + onBoardedUser + ", onBoardedIe=" + onBoardedIe
				+ ", iETaggingList=" + iETaggingList + ", domainList=" + domainList + ", caretakerTenant="
				+ caretakerTenant + ", iESkillList=" + iESkillList + ", iEProfessionalHistoryList="
				+ iEProfessionalHistoryList + "]";
	}

	

}
