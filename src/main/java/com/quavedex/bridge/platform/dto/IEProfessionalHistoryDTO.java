/*
 * Stores one dated work period: a work type from global reference data and java.util.Date bounds
 * fromDate and toDate. Nothing here checks that fromDate precedes toDate or that either is set.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One period of a member's work history: work type and from/to dates.
 */
public class IEProfessionalHistoryDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * java.util.Date is mutable and the getters return the stored reference, so changing a
	 * returned Date changes this record.
	 */
	private Date fromDate;
	private Date toDate;
	private GlobalRefDataDTO workType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Date getFromDate() {
		return fromDate;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public GlobalRefDataDTO getWorkType() {
		return workType;
	}
	public void setWorkType(GlobalRefDataDTO workType) {
		this.workType = workType;
	}
	@Override
	public String toString() {
		return "IEProfessionalHistoryDTO [id=" + id + ", fromDate=" + fromDate
				+ ", toDate=" + toDate + ", workType=" + workType + "]";
	}
}
