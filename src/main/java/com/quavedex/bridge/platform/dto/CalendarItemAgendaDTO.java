/*
 * Describes one agenda entry of a calendar item: planned and actual effort, a status, multi-entry
 * agenda text, tenant-level category, subcategory and priority, and a free description. All
 * accessors are plain pass-throughs.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CalendarItemAgendaDTO extends BaseDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * plannedEffort and actualEffort are set separately; nothing here computes one from the other
	 * or compares them.
	 */
	private UOMValueDTO plannedEffort;
	
	private UOMValueDTO actualEffort;
	
	/**
	 * An Integer, unlike the BigDecimal ids of orders and candidates, and null until set.
	 */
	private Integer id;
	
	private GlobalRefDataDTO status;
	
	/**
	 * A list of MLTextDTO entries rather than one string; the setter keeps the caller's list
	 * itself.
	 */
	private List<MLTextDTO> agenda;
	
	private TenantRefDataDTO category;
	
	private TenantRefDataDTO subCategory;
	
	private TenantRefDataDTO priority;
	
	private String description;

	public UOMValueDTO getPlannedEffort() {
		return plannedEffort;
	}

	public void setPlannedEffort(UOMValueDTO plannedEffort) {
		this.plannedEffort = plannedEffort;
	}

	public UOMValueDTO getActualEffort() {
		return actualEffort;
	}

	public void setActualEffort(UOMValueDTO actualEffort) {
		this.actualEffort = actualEffort;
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

	public List<MLTextDTO> getAgenda() {
		return agenda;
	}

	public void setAgenda(List<MLTextDTO> agenda) {
		this.agenda = agenda;
	}

	public TenantRefDataDTO getCategory() {
		return category;
	}

	public void setCategory(TenantRefDataDTO category) {
		this.category = category;
	}

	public TenantRefDataDTO getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(TenantRefDataDTO subCategory) {
		this.subCategory = subCategory;
	}

	public TenantRefDataDTO getPriority() {
		return priority;
	}

	public void setPriority(TenantRefDataDTO priority) {
		this.priority = priority;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Prints only id, status and agenda; effort, category, subcategory, priority and description
	 * are left out.
	 */
	@Override
	public String toString() {
		return "CalendarItemAgendaDTO [id = "+id + ",status = "+status + ",agenda = "+agenda + "]";
	}

}
