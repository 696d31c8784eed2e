/*
 * Records one work-status entry as a status from global reference data, the java.util.Date it took
 * effect and an id. Nothing here orders entries or checks the date.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of a member's work status history: the status and the date it took effect.
 */
public class MemberWorkStatusHistoryDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO status;
	/**
	 * The Date is returned as stored, so edits made through the getter alter this entry.
	 */
	private Date statusDate;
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
	public Date getStatusDate() {
		return statusDate;
	}
	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}
	@Override
	public String toString() {
		return "MemberWorkStatusHistoryDTO [id=" + id + ", status=" + status
				+ ", statusDate=" + statusDate + "]";
	}
}
