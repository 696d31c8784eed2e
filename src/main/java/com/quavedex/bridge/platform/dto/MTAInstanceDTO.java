/*
 * Describes one instance of a material transaction activity: scheduled, actual and end times,
 * status, assignee, stakeholders, material instance entries, linked order line items, work task
 * and contract version, plus extra attributes and remarks. The parent activity and the production
 * step are referenced by Integer id, while the other links use LinkedDTO or nested DTOs. All state
 * sits in private fields behind getters and setters that store and return references without
 * copying or validation.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MTAInstanceDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    /**
     * The four Date fields are independent: nothing here checks that the scheduled start comes
     * before the scheduled end, or the actual start before the end, and each Date is held by
     * reference.
     */
    private Date scheduledStartDateTime;
    /**
     * productionStepId and materialTransActivityId are plain Integer ids, null when unset, with no
     * lookup or validation in this class.
     */
    private Integer productionStepId;
    private Date actualStartDateTime;
    private Date endDateTime;
    private Integer materialTransActivityId;
    private GlobalRefDataDTO status;
    private List<StakeholderDTO> stakeholderList;
    private LinkedDTO workTask;
    /**
     * The field name has a lowercase m before TA, and its getter and setter keep that m right
     * after get and set. Renaming only one of them breaks the name pairing that bean-style access
     * uses to treat them as one property.
     */
    private List<MTAMaterialInstanceDTO> mTAMaterialInstanceList;
    private List<LinkedDTO> orderLineItemList;
    private ActorDTO assignedTo;
    private LinkedDTO contractVersion;
    /**
     * subMTA is a nested DTO rather than a LinkedDTO, so toString prints whatever that object's
     * own toString returns.
     */
    private SubMaterialTransActivityDTO subMTA;
    private Date scheduledEndDateTime;
    private List<ExtraAttributeDTO> extraAttributeList;
    private String remarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getScheduledStartDateTime() {
        return scheduledStartDateTime;
    }

    public void setScheduledStartDateTime(Date scheduledStartDateTime) {
        this.scheduledStartDateTime = scheduledStartDateTime;
    }

    public Integer getProductionStepId() {
        return productionStepId;
    }

    public void setProductionStepId(Integer productionStepId) {
        this.productionStepId = productionStepId;
    }

    public Date getActualStartDateTime() {
        return actualStartDateTime;
    }

    public void setActualStartDateTime(Date actualStartDateTime) {
        this.actualStartDateTime = actualStartDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Integer getMaterialTransActivityId() {
        return materialTransActivityId;
    }

    public void setMaterialTransActivityId(Integer materialTransActivityId) {
        this.materialTransActivityId = materialTransActivityId;
    }

    public GlobalRefDataDTO getStatus() {
        return status;
    }

    public void setStatus(GlobalRefDataDTO status) {
        this.status = status;
    }

    public List<StakeholderDTO> getStakeholderList() {
        return stakeholderList;
    }

    public void setStakeholderList(List<StakeholderDTO> stakeholderList) {
        this.stakeholderList = stakeholderList;
    }

    public LinkedDTO getWorkTask() {
        return workTask;
    }

    public void setWorkTask(LinkedDTO workTask) {
        this.workTask = workTask;
    }

    public List<LinkedDTO> getOrderLineItemList() {
        return orderLineItemList;
    }


    public List<MTAMaterialInstanceDTO> getmTAMaterialInstanceList() {
		return mTAMaterialInstanceList;
	}

	public void setmTAMaterialInstanceList(List<MTAMaterialInstanceDTO> mTAMaterialInstanceList) {
		this.mTAMaterialInstanceList = mTAMaterialInstanceList;
	}

	/**
	 * This setter sits apart from its getter and stores the given list reference as it is.
	 */
	public void setOrderLineItemList(List<LinkedDTO> orderLineItemList) {
        this.orderLineItemList = orderLineItemList;
    }

    public ActorDTO getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(ActorDTO assignedTo) {
        this.assignedTo = assignedTo;
    }

    public LinkedDTO getContractVersion() {
        return contractVersion;
    }

    public void setContractVersion(LinkedDTO contractVersion) {
        this.contractVersion = contractVersion;
    }

    public SubMaterialTransActivityDTO getSubMTA() {
		return subMTA;
	}

	public void setSubMTA(SubMaterialTransActivityDTO subMTA) {
		this.subMTA = subMTA;
	}

	public Date getScheduledEndDateTime() {
        return scheduledEndDateTime;
    }

    public void setScheduledEndDateTime(Date scheduledEndDateTime) {
        this.scheduledEndDateTime = scheduledEndDateTime;
    }

    public List<ExtraAttributeDTO> getExtraAttributeList() {
        return extraAttributeList;
    }

    public void setExtraAttributeList(List<ExtraAttributeDTO> extraAttributeList) {
        this.extraAttributeList = extraAttributeList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order from id through extraAttributeList, calling
        // toString on nested DTOs and on every list element, so long stakeholder or material lists
        // produce long output.
        return "MTAInstanceDTO [id=" + id + ", scheduledStartDateTime=" + scheduledStartDateTime
                + ", productionStepId=" + productionStepId + ", actualStartDateTime=" + actualStartDateTime
                + ", endDateTime=" + endDateTime + ", materialTransActivityId=" + materialTransActivityId + ", status="
                + status + ", stakeholderList=" + stakeholderList + ", workTask=" + workTask + ", mTAMaterialInstanceList="
				+ mTAMaterialInstanceList + ", orderLineItemList=" + orderLineItemList + ", assignedTo=" + assignedTo
				+ ", contractVersion=" + contractVersion + ", subMTA=" + subMTA +  ", scheduledEndDateTime="
                + scheduledEndDateTime + ", extraAttributeList=" + extraAttributeList + "]";
    }


}
