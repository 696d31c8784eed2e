/*
 * Holds a work package as plain properties: title and description as free text, major type and
 * status as global reference data, the domain and tenant it belongs to, the actor who supervises
 * it, and the team it is assigned to. The team is a LinkedDTO, which carries only an id, so the
 * team's other data is not held here. Setters store whatever they receive with no checks, and
 * toString prints every field.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

/**
 * A work package: title, description, type, status, the team it is assigned to and who
 * supervises it.
 */
public class WorkPackageDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * This holds only a LinkedDTO id; read the team through getAssignedToTeam().getId() after
	 * checking the LinkedDTO for null.
	 */
	private LinkedDTO assignedToTeam;
	private String description;
	private DomainDTO domain;
	private GlobalRefDataDTO majorType;
	/**
	 * setStatus replaces the whole object, and nothing here limits which status changes are
	 * allowed.
	 */
	private GlobalRefDataDTO status;
	private ActorDTO supervisedBy;
	private CustomTenantDTO tenant;
	private String title;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getAssignedToTeam() {
		return assignedToTeam;
	}
	public void setAssignedToTeam(LinkedDTO assignedToTeam) {
		this.assignedToTeam = assignedToTeam;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public DomainDTO getDomain() {
		return domain;
	}
	public void setDomain(DomainDTO domain) {
		this.domain = domain;
	}
	public GlobalRefDataDTO getMajorType() {
		return majorType;
	}
	public void setMajorType(GlobalRefDataDTO majorType) {
		this.majorType = majorType;
	}
	public GlobalRefDataDTO getStatus() {
		return status;
	}
	public void setStatus(GlobalRefDataDTO status) {
		this.status = status;
	}
	public ActorDTO getSupervisedBy() {
		return supervisedBy;
	}
	public void setSupervisedBy(ActorDTO supervisedBy) {
		this.supervisedBy = supervisedBy;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return "WorkPackageDTO [id=" + id + ", assignedToTeam=" + assignedToTeam
				+ ", description=" + description + ", domain=" + domain + ", majorType=" + majorType
				+ ", status=" + status + ", supervisedBy=" + supervisedBy + ", tenant=" + tenant
				+ ", title=" + title + "]";
	}
}
