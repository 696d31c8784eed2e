/*
 * Records one run of a production process. It holds the scheduled and actual start times, the
 * scheduled end and end times, status, batch, supervisor and supervisor history, stakeholders,
 * linked order line items, assignee, category, work node and mapped activities. The process being
 * run is referred to only by the Integer productionProcessId, not by a nested
 * ProductionProcessDTO. Dates are java.util.Date objects, which are mutable, and the getters
 * return the stored instance, so changing a returned Date changes this DTO.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ProductionProcessInstanceDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Actual and scheduled start are separate fields: the scheduled time can be filled in ahead of
     * time, while the actual time stays null until it is set.
     */
    private Date actualStartDateTime;
    private Date scheduledStartDateTime;
    private Integer id;
    private GlobalRefDataDTO status;
    /**
     * Nothing here checks that the end time falls after either start time or matches
     * scheduledEndDateTime.
     */
    private Date endDateTime;
    /**
     * Holds only the process id, so any further details of the process must be looked up
     * separately.
     */
    private Integer productionProcessId;
    /**
     * Batch number and batch id are set independently, and nothing in this class keeps the two
     * consistent.
     */
    private String batchNumber;
    private Integer batchId;
    private String name;
    /**
     * Holds the current supervisor only, while supervisorHistoryList is a separate field.
     */
    private CustomUserDTO supervisor;
    private List<StakeholderDTO> stakeholderList;
    /**
     * Order line items are LinkedDTO references, so this DTO does not carry full order line data.
     */
    private List<LinkedDTO> orderLineItemList;
    private ActorDTO assignedTo;
    private String description;
    private TenantRefDataDTO category;
    private Integer workNode;
    /**
     * The mapped activities list is stored and returned as the same reference, so changes made by
     * the caller show up here.
     */
    private List<PPIActivityDTO> mappedActivity;
    private Date scheduledEndDateTime;
    private List<SupervisorHistoryDTO> supervisorHistoryList;

    public Date getActualStartDateTime() {
        return actualStartDateTime;
    }

    public void setActualStartDateTime(Date actualStartDateTime) {
        this.actualStartDateTime = actualStartDateTime;
    }

    public Date getScheduledStartDateTime() {
        return scheduledStartDateTime;
    }

    public void setScheduledStartDateTime(Date scheduledStartDateTime) {
        this.scheduledStartDateTime = scheduledStartDateTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getStatus() {
        return status;
    }

    public void setStatus(GlobalRefDataDTO status) {
        this.status = status;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Integer getProductionProcessId() {
        return productionProcessId;
    }

    public void setProductionProcessId(Integer productionProcessId) {
        this.productionProcessId = productionProcessId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public CustomUserDTO getSupervisor() {
        return supervisor;
    }

    /**
     * Replacing the supervisor does not add an entry to supervisorHistoryList, so any history has
     * to be recorded by the caller through setSupervisorHistoryList.
     */
    public void setSupervisor(CustomUserDTO supervisor) {
        this.supervisor = supervisor;
    }

    public List<StakeholderDTO> getStakeholderList() {
        return stakeholderList;
    }

    public void setStakeholderList(List<StakeholderDTO> stakeholderList) {
        this.stakeholderList = stakeholderList;
    }

    public List<LinkedDTO> getOrderLineItemList() {
        return orderLineItemList;
    }

    public void setOrderLineItemList(List<LinkedDTO> orderLineItemList) {
        this.orderLineItemList = orderLineItemList;
    }

    public ActorDTO getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(ActorDTO assignedTo) {
        this.assignedTo = assignedTo;
    }

    public Integer getBatchId() {
        return batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TenantRefDataDTO getCategory() {
        return category;
    }

    public void setCategory(TenantRefDataDTO category) {
        this.category = category;
    }

    public Integer getWorkNode() {
        return workNode;
    }

    public void setWorkNode(Integer workNode) {
        this.workNode = workNode;
    }

    public List<PPIActivityDTO> getMappedActivity() {
        return mappedActivity;
    }

    public void setMappedActivity(List<PPIActivityDTO> mappedActivity) {
        this.mappedActivity = mappedActivity;
    }

    public Date getScheduledEndDateTime() {
        return scheduledEndDateTime;
    }

    public void setScheduledEndDateTime(Date scheduledEndDateTime) {
        this.scheduledEndDateTime = scheduledEndDateTime;
    }
    
    
	public List<SupervisorHistoryDTO> getSupervisorHistoryList() {
		return supervisorHistoryList;
	}

	public void setSupervisorHistoryList(
			List<SupervisorHistoryDTO> supervisorHistoryList) {
		this.supervisorHistoryList = supervisorHistoryList;
	}

	@Override
    public String toString() {
        // Dates print through Date.toString, which renders them in the JVM's default time zone,
        // and supervisorHistoryList is not included in the output.
        return "ProductionProcessInstanceDTO [actualStartDateTime=" + actualStartDateTime + ", scheduledStartDateTime="
                + scheduledStartDateTime + ", id=" + id + ", status=" + status + ", endDateTime=" + endDateTime
                + ", productionProcessId=" + productionProcessId + ", batchNumber=" + batchNumber + ", batchId="
                + batchId + ", name=" + name + ", supervisor=" + supervisor + ", stakeholderList=" + stakeholderList
                + ", orderLineItemList=" + orderLineItemList + ", assignedTo=" + assignedTo + ", description="
                + description + ", category=" + category + ", workNode=" + workNode + ", mappedActivity="
                + mappedActivity + ", scheduledEndDateTime=" + scheduledEndDateTime + "]";
    }
}
