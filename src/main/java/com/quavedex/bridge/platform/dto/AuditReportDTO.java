/*
 * Holds one audit row: an id, the audited entity name and id, the attribute, and the result text.
 * Unlike the sibling DTOs it neither extends BaseDTO nor implements Serializable.
 */
package com.quavedex.bridge.platform.dto;

public class AuditReportDTO {
	
	private Integer id;
	private String auditedEntity;
	private Integer auditedEntityId;
	private String auditedAttribute;
	private String auditedResult;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAuditedEntity() {
		return auditedEntity;
	}

	public void setAuditedEntity(String auditedEntity) {
		this.auditedEntity = auditedEntity;
	}

	public Integer getAuditedEntityId() {
		return auditedEntityId;
	}

	public void setAuditedEntityId(Integer auditedEntityId) {
		this.auditedEntityId = auditedEntityId;
	}

	public String getAuditedAttribute() {
		return auditedAttribute;
	}

	public void setAuditedAttribute(String auditedAttribute) {
		this.auditedAttribute = auditedAttribute;
	}

	public String getAuditedResult() {
		return auditedResult;
	}

	public void setAuditedResult(String auditedResult) {
		this.auditedResult = auditedResult;
	}

	@Override
	public String toString() {
		// Prints all five fields in declaration order; null values appear as "null".
		return "AuditReportDTO [id = " + this.id + ",auditedEntity = " + this.auditedEntity + ",auditedEntityId = "
				+ this.auditedEntityId + ",auditedAttribute = " + this.auditedAttribute + ",auditedResult = " + this.auditedResult
				+ "]";
	}

}
