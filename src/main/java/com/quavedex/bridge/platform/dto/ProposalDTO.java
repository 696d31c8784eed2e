/*
 * Carries a proposal between layers: its title and text, a stage and status, a major and minor
 * type, attachments, boundaries, a linked lead, the assigned and approving users and a currency
 * value. It adds no behaviour beyond plain accessors and a string form. No setter checks its
 * input, so any field may be null or hold an empty list.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class ProposalDTO extends BaseDTO implements Serializable {
	/**
	 * Kept at 1 so Java serialization uses this value rather than one computed from the class
	 * shape, which would change whenever a field is added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String text;
	private GlobalRefDataDTO proposalStage;
	private GlobalRefDataDTO proposalStatus;
	private Integer id;
	/**
	 * The major type is typed as global reference data, while the minor type in the next field is
	 * typed as tenant reference data, so the two come from different reference sets.
	 */
	private GlobalRefDataDTO proposalMajorType;
	private TenantRefDataDTO proposalMinorType;
	private List<AttachmentDTO> attachmentList;
	private List<BoundaryDTO> boundaryList;
	private LinkedDTO lead;
	private UserDTO assignee;
	private UserDTO approver;
	private CurrencyValueDTO proposalValue;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public GlobalRefDataDTO getProposalStage() {
		return proposalStage;
	}

	public void setProposalStage(GlobalRefDataDTO proposalStage) {
		this.proposalStage = proposalStage;
	}

	public GlobalRefDataDTO getProposalStatus() {
		return proposalStatus;
	}

	public void setProposalStatus(GlobalRefDataDTO proposalStatus) {
		this.proposalStatus = proposalStatus;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getProposalMajorType() {
		return proposalMajorType;
	}

	public void setProposalMajorType(GlobalRefDataDTO proposalMajorType) {
		this.proposalMajorType = proposalMajorType;
	}

	public TenantRefDataDTO getProposalMinorType() {
		return proposalMinorType;
	}

	public void setProposalMinorType(TenantRefDataDTO proposalMinorType) {
		this.proposalMinorType = proposalMinorType;
	}

	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show through getAttachmentList and toString.
	 */
	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public List<BoundaryDTO> getBoundaryList() {
		return boundaryList;
	}

	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}

	public LinkedDTO getLead() {
		return lead;
	}

	public void setLead(LinkedDTO lead) {
		this.lead = lead;
	}

	public UserDTO getAssignee() {
		return assignee;
	}

	public void setAssignee(UserDTO assignee) {
		this.assignee = assignee;
	}

	public UserDTO getApprover() {
		return approver;
	}

	public void setApprover(UserDTO approver) {
		this.approver = approver;
	}

	public CurrencyValueDTO getProposalValue() {
		return proposalValue;
	}

	public void setProposalValue(CurrencyValueDTO proposalValue) {
		this.proposalValue = proposalValue;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Builds the text by concatenation, so nested objects contribute their own toString output
		// and null fields appear as null.
		return "ProposalDTO [title=" + title + ", text=" + text + ", proposalStage=" + proposalStage
				+ ", proposalStatus=" + proposalStatus + ", id=" + id + ", proposalMajorType=" + proposalMajorType
				+ ", proposalMinorType=" + proposalMinorType + ", attachmentList=" + attachmentList + ", boundaryList="
				+ boundaryList + ", lead=" + lead + ", assignee=" + assignee + ", approver=" + approver
				+ ", proposalValue=" + proposalValue + "]";
	}

}
