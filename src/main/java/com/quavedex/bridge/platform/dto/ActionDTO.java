/*
 * Describes one action by its classification, schedule, text, ownership and resolution. It holds
 * reference data for priority, status, categories, effort, complexity, benefit and record types.
 * It also has four timestamps, lists of text entries, owner and resolver actors, the tenant, a
 * linked reason and a stakeholder list. The accessors store and return exactly what is passed,
 * with no validation or defaults, and every field declared here starts null. Only toString is
 * overridden in this class, so equality comes from the superclass chain.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 *  
 * Action information.
 *  
 */

public class ActionDTO extends BaseDTO implements Serializable {
    /**
     * Java serialization checks this value on read, so changing it breaks reading instances
     * serialized before.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Priority, status, the major categories, the scales and the record major type use
     * GlobalRefDataDTO, while the minor categories and record minor type use TenantRefDataDTO. The
     * two kinds are distinct types and cannot be swapped in these setters.
     */
    private GlobalRefDataDTO priority;
    private GlobalRefDataDTO actionStatus;
    private GlobalRefDataDTO majorSubCategory;
    private GlobalRefDataDTO majorCategory;
    /**
     * Start, target, actual and revised times are independent Dates, and nothing here checks their
     * order or ties them to the status. For example, an actualDateTime earlier than startDateTime
     * is accepted.
     */
    private Date startDateTime;
    private GlobalRefDataDTO effort;
    private GlobalRefDataDTO complexity;
    private GlobalRefDataDTO benefit;
    /**
     * The minor category pair is typed separately from the major pair above it, and no check links
     * a minor value to its major one.
     */
    private TenantRefDataDTO minorSubCategory;
    private Date targetDateTime;
    private TenantRefDataDTO minorCategory;
    private Integer id;
    private Date actualDateTime;
    private GlobalRefDataDTO recordMajorType;
    /**
     * Holds only a numeric reference to a meeting, not a nested object.
     */
    private Integer createdInMeeting;
    private TenantRefDataDTO recordMinorType;
    private Date revisedDateTime;
    /**
     * Description, title, summary and resolution description are lists of MLTextDTO, so one field
     * can hold several text entries. Null and an empty list are both accepted and remain different
     * values.
     */
    private List<MLTextDTO> description;
    private List<MLTextDTO> title;
    private List<MLTextDTO> summary;
    /**
     * The reason is a LinkedDTO, unlike the other fields, which are reference data or plain
     * values.
     */
    private LinkedDTO actionReason;
    /**
     * owner and resolvedBy are separate ActorDTO references; they may point to the same actor or
     * to different ones.
     */
    private ActorDTO owner;
    private CustomTenantDTO tenant;
    private GlobalRefDataDTO resolutionType;
    private List<MLTextDTO> resolutionDescription;
    private ActorDTO resolvedBy;
    /**
     * The stakeholder list is held as given, with no check for duplicates or null entries.
     */
    private List<StakeholderDTO> stakeholderList;

    /** Action Priority */
    public GlobalRefDataDTO getPriority() {
        return priority;
    }

    /** Action Priority */
    public void setPriority(GlobalRefDataDTO priority) {
        this.priority = priority;
    }

    /** Status of Action */
    public GlobalRefDataDTO getActionStatus() {
        return actionStatus;
    }

    /** Status of Action */
    public void setActionStatus(GlobalRefDataDTO actionStatus) {
        this.actionStatus = actionStatus;
    }

    /** Action MajorSubCategory */
    public GlobalRefDataDTO getMajorSubCategory() {
        return majorSubCategory;
    }

    /** Action MajorSubCategory */
    public void setMajorSubCategory(GlobalRefDataDTO majorSubCategory) {
        this.majorSubCategory = majorSubCategory;
    }

    /** Action MajorCategory */
    public GlobalRefDataDTO getMajorCategory() {
        return majorCategory;
    }

    /** Action MajorCategory */
    public void setMajorCategory(GlobalRefDataDTO majorCategory) {
        this.majorCategory = majorCategory;
    }

    /** Action start date time */
    public Date getStartDateTime() {
        return startDateTime;
    }

    /** Action start date time */
    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    /** Action Effort */
    public GlobalRefDataDTO getEffort() {
        return effort;
    }

    /** Action Effort */
    public void setEffort(GlobalRefDataDTO effort) {
        this.effort = effort;
    }

    /** Action Complexity */
    public GlobalRefDataDTO getComplexity() {
        return complexity;
    }

    /** Action Complexity */
    public void setComplexity(GlobalRefDataDTO complexity) {
        this.complexity = complexity;
    }

    /** Action Benefit */
    public GlobalRefDataDTO getBenefit() {
        return benefit;
    }

    /** Action Benefit */
    public void setBenefit(GlobalRefDataDTO benefit) {
        this.benefit = benefit;
    }

    /** Action minorSubCategory */
    public TenantRefDataDTO getMinorSubCategory() {
        return minorSubCategory;
    }

    /** Action minorSubCategory */
    public void setMinorSubCategory(TenantRefDataDTO minorSubCategory) {
        this.minorSubCategory = minorSubCategory;
    }

    /** Action target date time */
    public Date getTargetDateTime() {
        return targetDateTime;
    }

    /** Action target date time */
    public void setTargetDateTime(Date targetDateTime) {
        this.targetDateTime = targetDateTime;
    }

    /** Action minorCategory */
    public TenantRefDataDTO getMinorCategory() {
        return minorCategory;
    }

    /** Action minorCategory */
    public void setMinorCategory(TenantRefDataDTO minorCategory) {
        this.minorCategory = minorCategory;
    }

    /** Action id */
    public Integer getId() {
        return id;
    }

    /** Action id */
    public void setId(Integer id) {
        // id is a boxed Integer, so an action that has not been assigned one reports null here.
        this.id = id;
    }

    /** Action actual date time */
    public Date getActualDateTime() {
        return actualDateTime;
    }

    /** Action actual date time */
    public void setActualDateTime(Date actualDateTime) {
        this.actualDateTime = actualDateTime;
    }

    /** Action RecordMajorType */
    public GlobalRefDataDTO getRecordMajorType() {
        return recordMajorType;
    }

    /** Action RecordMajorType */
    public void setRecordMajorType(GlobalRefDataDTO recordMajorType) {
        this.recordMajorType = recordMajorType;
    }

    /** Meeting Reference */
    public Integer getCreatedInMeeting() {
        return createdInMeeting;
    }

    /** Meeting Reference */
    public void setCreatedInMeeting(Integer createdInMeeting) {
        this.createdInMeeting = createdInMeeting;
    }

    /** Action RecordMinorType */
    public TenantRefDataDTO getRecordMinorType() {
        return recordMinorType;
    }

    /** Action RecordMinorType */
    public void setRecordMinorType(TenantRefDataDTO recordMinorType) {
        this.recordMinorType = recordMinorType;
    }

    /** Revised date time */
    public Date getRevisedDateTime() {
        return revisedDateTime;
    }

    /** Revised date time */
    public void setRevisedDateTime(Date revisedDateTime) {
        this.revisedDateTime = revisedDateTime;
    }

    /** Action Description */
    public List<MLTextDTO> getDescription() {
        // Returns the stored list itself, so a caller that adds to it changes this action's
        // description directly.
        return description;
    }

    /** Action Description */
    public void setDescription(List<MLTextDTO> description) {
        // Keeps the caller's list rather than a copy, so later changes made through that list show
        // up here.
        this.description = description;
    }

    /** Action Title */
    public List<MLTextDTO> getTitle() {
        return title;
    }

    /** Action Title */
    public void setTitle(List<MLTextDTO> title) {
        this.title = title;
    }

    /** Action Summary */
    public List<MLTextDTO> getSummary() {
        return summary;
    }

    /** Action Summary */
    public void setSummary(List<MLTextDTO> summary) {
        this.summary = summary;
    }

    /** Reason for Action */
    public LinkedDTO getActionReason() {
        return actionReason;
    }

    /** Reason for Action */
    public void setActionReason(LinkedDTO actionReason) {
        // Any LinkedDTO is accepted, and null clears the reason.
        this.actionReason = actionReason;
    }

    /** Owner */
    public ActorDTO getOwner() {
        return owner;
    }

    /** Owner */
    public void setOwner(ActorDTO owner) {
        this.owner = owner;
    }

    /** Tenant Information */
    public CustomTenantDTO getTenant() {
        return tenant;
    }

    /** Tenant Information */
    public void setTenant(CustomTenantDTO tenant) {
        // The tenant is a CustomTenantDTO object, whereas the minor reference data fields are
        // typed TenantRefDataDTO.
        this.tenant = tenant;
    }

    /** Resoltion type of Action */
    public GlobalRefDataDTO getResolutionType() {
        return resolutionType;
    }

    /** Resoltion type of Action */
    public void setResolutionType(GlobalRefDataDTO resolutionType) {
        this.resolutionType = resolutionType;
    }

    /** Resolution Description of Action */
    public List<MLTextDTO> getResolutionDescription() {
        return resolutionDescription;
    }

    /** Resolution Description of Action */
    public void setResolutionDescription(List<MLTextDTO> resolutionDescription) {
        this.resolutionDescription = resolutionDescription;
    }

    /** ResolvedBy of Action */
    public ActorDTO getResolvedBy() {
        return resolvedBy;
    }

    /** ResolvedBy of Action */
    public void setResolvedBy(ActorDTO resolvedBy) {
        this.resolvedBy = resolvedBy;
    }

    /** StakeholderList */
    public List<StakeholderDTO> getStakeholderList() {
        return stakeholderList;
    }

    /** StakeholderList */
    public void setStakeholderList(List<StakeholderDTO> stakeholderList) {
        // As with the text lists, the caller's list is stored, so the caller and this object share
        // it.
        this.stakeholderList = stakeholderList;
    }

    @Override
    public String toString() {
        // Prints actionStatus before priority, unlike the field order, and then the remaining
        // fields in declaration order. Lists and nested DTOs appear through their own toString and
        // null fields as null. The separator is a comma with no following space.
        return "ActionDTO [actionStatus = " + actionStatus + ",priority = " + priority + ",majorSubCategory = "
                + majorSubCategory + ",majorCategory = " + majorCategory + ",startDateTime = " + startDateTime
                + ",effort = " + effort + ",complexity = " + complexity + ",benefit = " + benefit
                + ",minorSubCategory = " + minorSubCategory + ",targetDateTime = " + targetDateTime
                + ",minorCategory = " + minorCategory + ",id = " + id + ",actualDateTime = " + actualDateTime
                + ",recordMajorType = " + recordMajorType + ",createdInMeeting = " + createdInMeeting
                + ",recordMinorType = " + recordMinorType + ",revisedDateTime = " + revisedDateTime + ",description = "
                + description + ",title = " + title + ",summary = " + summary + ",actionReason = " + actionReason
                + ",owner = " + owner + ",tenant = " + tenant + ",resolutionType = " + resolutionType
                + ",resolutionDescription = " + resolutionDescription + ",resolvedBy = " + resolvedBy
                + ",stakeholderList = " + stakeholderList + "]";
    }

}
