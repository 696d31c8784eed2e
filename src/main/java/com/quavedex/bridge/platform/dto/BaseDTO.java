package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Fields every platform DTO inherits: notes, the active flag with its reason, the alias id, the
 * icon picture and the created/updated times on the server and in the app. It has no id; each
 * subclass declares its own. Dates travel as epoch milliseconds.
 */
public class BaseDTO implements Serializable{
	/**
	 * This field is not inherited, so each subclass declares its own serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	private String notes;
	/**
	 * Boxed Boolean: null is distinct from false, so use Boolean.TRUE.equals(getIsActive()) to
	 * avoid a NullPointerException on unboxing.
	 */
	private Boolean isActive;
	private String inActiveReason;
	private String aliasId;
	private String iconpic;
	/**
	 * Date is mutable, and the getters and setters pass the stored instance, so changing a
	 * returned Date changes this record.
	 */
	private Date createdDateTime;
	private Date updatedDateTime;
	private Date appCreatedDateTime;
	protected Date appUpdatedDateTime;
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public Boolean getIsActive() {
		return isActive;
	}
	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}
	public String getInActiveReason() {
		return inActiveReason;
	}
	public void setInActiveReason(String inActiveReason) {
		this.inActiveReason = inActiveReason;
	}
	public String getAliasId() {
		return aliasId;
	}
	public void setAliasId(String aliasId) {
		this.aliasId = aliasId;
	}
	public String getIconpic() {
		return iconpic;
	}
	public void setIconpic(String iconpic) {
		this.iconpic = iconpic;
	}
	public Date getCreatedDateTime() {
		return createdDateTime;
	}
	public void setCreatedDateTime(Date createdDateTime) {
		this.createdDateTime = createdDateTime;
	}
	public Date getUpdatedDateTime() {
		return updatedDateTime;
	}
	public void setUpdatedDateTime(Date updatedDateTime) {
		this.updatedDateTime = updatedDateTime;
	}
	public Date getAppCreatedDateTime() {
		return appCreatedDateTime;
	}
	public Date getAppUpdatedDateTime() {
		return appUpdatedDateTime;
	}
	public void setAppUpdatedDateTime(Date appUpdatedDateTime) {
		this.appUpdatedDateTime = appUpdatedDateTime;
	}
	@Override
	public String toString() {
		return "BaseDTO [notes=" + notes + ", isActive=" + isActive + ", inActiveReason=" + inActiveReason
				+ ", aliasId=" + aliasId + ", iconpic=" + iconpic + ", createdDateTime=" + createdDateTime
				+ ", updatedDateTime=" + updatedDateTime + ", appCreatedDateTime=" + appCreatedDateTime
				+ ", appUpdatedDateTime=" + appUpdatedDateTime + "]";
	}
}
