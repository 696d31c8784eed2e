/*
 * Carries one action-reason record between layers as a mutable bean: its dates, reference values
 * for status, category, priority and similar attributes, the owner and resolver actors, linked
 * meeting and register entries, tenant, multilingual text lists and stakeholders. Every property
 * is a plain getter and setter pair with no checks, so any field may be null and no call order is
 * required. The only logic is toString, which prints every field.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ActionReasonDTO extends BaseDTO implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable after recompiling; changing it makes
	 * earlier serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Date revisedDateTime;
	/**
	 * Boxed Integer, so an unsaved or unset record has a null id rather than 0.
	 */
	private Integer id;
	/**
	 * Most reference attributes use GlobalRefDataDTO, but recordMinorType, minorCategory and
	 * minorSubCategory use TenantRefDataDTO; changing a field's type means changing its getter,
	 * setter and any caller that builds these objects.
	 */
	private GlobalRefDataDTO actionReasonStatus;
	private GlobalRefDataDTO majorSubCategory;
	private GlobalRefDataDTO benefit;
	private Date targetDateTime;
	private TenantRefDataDTO recordMinorType;
	private GlobalRefDataDTO recordMajorType;
	private Date startDateTime;
	private GlobalRefDataDTO priority;
	private GlobalRefDataDTO majorCategory;
	private GlobalRefDataDTO complexity;
	private TenantRefDataDTO minorCategory;
	private TenantRefDataDTO minorSubCategory;
	private Date actualDateTime;
	private GlobalRefDataDTO effort;
	/**
	 * LinkedDTO comes from the linked subpackage and is shared with the register field below.
	 */
	private LinkedDTO createdInMeeting;
	private GlobalRefDataDTO resolutionType;
	private ActorDTO resolvedBy;
	/**
	 * resolutionDescription, description, title and summary each hold a list of MLTextDTO entries
	 * rather than a single String.
	 */
	private List<MLTextDTO> resolutionDescription;
	private ActorDTO owner;
	private LinkedDTO register;
	private CustomTenantDTO tenant;
	private List<MLTextDTO> description;
	private List<MLTextDTO> title;
	private List<MLTextDTO> summary;
	/**
	 * Like the other list fields, this keeps whatever list reference is passed in; null and empty
	 * lists are both accepted unchanged.
	 */
	private List<StakeholderDTO> stakeholderList;

	public Date getRevisedDateTime() {
		return revisedDateTime;
	}

	public void setRevisedDateTime(Date revisedDateTime) {
		this.revisedDateTime = revisedDateTime;
	}

	/**
	 * Returns the boxed id, so auto-unboxing the result into an int throws NullPointerException
	 * when no id has been set.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getMajorSubCategory() {
		return majorSubCategory;
	}

	public void setMajorSubCategory(GlobalRefDataDTO majorSubCategory) {
		this.majorSubCategory = majorSubCategory;
	}

	public GlobalRefDataDTO getActionReasonStatus() {
		return actionReasonStatus;
	}

	public void setActionReasonStatus(GlobalRefDataDTO actionReasonStatus) {
		this.actionReasonStatus = actionReasonStatus;
	}

	public GlobalRefDataDTO getBenefit() {
		return benefit;
	}

	public void setBenefit(GlobalRefDataDTO benefit) {
		this.benefit = benefit;
	}

	public Date getTargetDateTime() {
		return targetDateTime;
	}

	public void setTargetDateTime(Date targetDateTime) {
		this.targetDateTime = targetDateTime;
	}

	public TenantRefDataDTO getRecordMinorType() {
		return recordMinorType;
	}

	public void setRecordMinorType(TenantRefDataDTO recordMinorType) {
		this.recordMinorType = recordMinorType;
	}

	public GlobalRefDataDTO getRecordMajorType() {
		return recordMajorType;
	}

	public void setRecordMajorType(GlobalRefDataDTO recordMajorType) {
		this.recordMajorType = recordMajorType;
	}

	public Date getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(Date startDateTime) {
		this.startDateTime = startDateTime;
	}

	public GlobalRefDataDTO getPriority() {
		return priority;
	}

	public void setPriority(GlobalRefDataDTO priority) {
		this.priority = priority;
	}

	public GlobalRefDataDTO getMajorCategory() {
		return majorCategory;
	}

	public void setMajorCategory(GlobalRefDataDTO majorCategory) {
		this.majorCategory = majorCategory;
	}

	public GlobalRefDataDTO getComplexity() {
		return complexity;
	}

	public void setComplexity(GlobalRefDataDTO complexity) {
		this.complexity = complexity;
	}

	public TenantRefDataDTO getMinorCategory() {
		return minorCategory;
	}

	public void setMinorCategory(TenantRefDataDTO minorCategory) {
		this.minorCategory = minorCategory;
	}

	public TenantRefDataDTO getMinorSubCategory() {
		return minorSubCategory;
	}

	public void setMinorSubCategory(TenantRefDataDTO minorSubCategory) {
		this.minorSubCategory = minorSubCategory;
	}

	public Date getActualDateTime() {
		return actualDateTime;
	}

	public void setActualDateTime(Date actualDateTime) {
		this.actualDateTime = actualDateTime;
	}

	public GlobalRefDataDTO getEffort() {
		return effort;
	}

	public void setEffort(GlobalRefDataDTO effort) {
		this.effort = effort;
	}

	public LinkedDTO getCreatedInMeeting() {
		return createdInMeeting;
	}

	public void setCreatedInMeeting(LinkedDTO createdInMeeting) {
		this.createdInMeeting = createdInMeeting;
	}

	public ActorDTO getOwner() {
		return owner;
	}

	public void setOwner(ActorDTO owner) {
		this.owner = owner;
	}

	public LinkedDTO getRegister() {
		return register;
	}

	public void setRegister(LinkedDTO register) {
		this.register = register;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public List<MLTextDTO> getDescription() {
		return description;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show through getDescription.
	 */
	public void setDescription(List<MLTextDTO> description) {
		this.description = description;
	}

	public List<MLTextDTO> getTitle() {
		return title;
	}

	public void setTitle(List<MLTextDTO> title) {
		this.title = title;
	}

	public List<MLTextDTO> getSummary() {
		return summary;
	}

	public void setSummary(List<MLTextDTO> summary) {
		this.summary = summary;
	}

	public GlobalRefDataDTO getResolutionType() {
		return resolutionType;
	}

	public void setResolutionType(GlobalRefDataDTO resolutionType) {
		this.resolutionType = resolutionType;
	}

	public ActorDTO getResolvedBy() {
		return resolvedBy;
	}

	public void setResolvedBy(ActorDTO resolvedBy) {
		this.resolvedBy = resolvedBy;
	}

	public List<MLTextDTO> getResolutionDescription() {
		return resolutionDescription;
	}

	public void setResolutionDescription(List<MLTextDTO> resolutionDescription) {
		this.resolutionDescription = resolutionDescription;
	}

	public List<StakeholderDTO> getStakeholderList() {
		return stakeholderList;
	}

	/**
	 * Same reference rule as the other list setters: the stored list is the caller's, and mutating
	 * it through the getter changes this object.
	 */
	public void setStakeholderList(List<StakeholderDTO> stakeholderList) {
		this.stakeholderList = stakeholderList;
	}

	@Override
	public String toString() {
		// Fields are printed in declaration order, separated as ",name = " with no space after the
		// comma; null fields print as "null", and nested DTOs and lists print through their own
		// toString, so output depends on those classes.
		return "ActionReasonDTO [revisedDateTime = " + this.revisedDateTime + ",id = " + this.id
				+ ",actionReasonStatus = " + this.actionReasonStatus + ",majorSubCategory = " + this.majorSubCategory
				+ ",benefit = " + this.benefit + ",targetDateTime = " + this.targetDateTime + ",recordMinorType = "
				+ this.recordMinorType + ",recordMajorType = " + this.recordMajorType + ",startDateTime = "
				+ this.startDateTime + ",priority = " + this.priority + ",majorCategory = " + this.majorCategory
				+ ",complexity = " + this.complexity + ",minorCategory = " + this.minorCategory
				+ ",minorSubCategory = " + this.minorSubCategory + ",actualDateTime = " + this.actualDateTime
				+ ",effort = " + this.effort + ",createdInMeeting = " + this.createdInMeeting + ",resolutionType = "
				+ this.resolutionType + ",resolvedBy = " + this.resolvedBy + ",resolutionDescription = "
				+ this.resolutionDescription + ",owner = " + this.owner + ",register = " + this.register + ",tenant = "
				+ this.tenant + ",description = " + this.description + ",title = " + this.title + ",summary = "
				+ this.summary + ",stakeholderList = " + this.stakeholderList + "]";
	}

}
