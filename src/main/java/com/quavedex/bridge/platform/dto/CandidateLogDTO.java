/*
 * Holds one candidate log record as a mutable, serializable bean: three Date fields, a free-text
 * detail, a numeric id and references to an ActorDTO and a FeedbackDTO. Each field is read and
 * written through a plain getter/setter pair with no validation. No field has an initializer, so
 * each stays null until its setter runs.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class CandidateLogDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date callBack;

	private String extraDetail;

	private Date submitFormTime;

	private Date getFormTime;

	private Integer id;

	private ActorDTO cId;

	private FeedbackDTO candidateFeedback;

	/**
	 * Returns the stored Date object itself, so a caller that mutates it, for example with
	 * setTime, changes this record too. The same holds for the other Date getters.
	 */
	public Date getCallBack() {
		return callBack;
	}

	public void setCallBack(Date callBack) {
		this.callBack = callBack;
	}

	public String getExtraDetail() {
		return extraDetail;
	}

	public void setExtraDetail(String extraDetail) {
		this.extraDetail = extraDetail;
	}

	public Date getSubmitFormTime() {
		return submitFormTime;
	}

	public void setSubmitFormTime(Date submitFormTime) {
		this.submitFormTime = submitFormTime;
	}

	public Date getGetFormTime() {
		return getFormTime;
	}

	public void setGetFormTime(Date getFormTime) {
		this.getFormTime = getFormTime;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public ActorDTO getcId() {
		return cId;
	}

	public void setcId(ActorDTO cId) {
		this.cId = cId;
	}

	public FeedbackDTO getCandidateFeedback() {
		return candidateFeedback;
	}

	public void setCandidateFeedback(FeedbackDTO candidateFeedback) {
		this.candidateFeedback = candidateFeedback;
	}

	@Override
	public String toString() {
		// The nested actor and feedback appear through their own toString, and unset fields print
		// as the word null, for example "callBack=null".
		return "CandidateLogDTO [callBack=" + callBack + ", extraDetail=" + extraDetail + ", submitFormTime="
				+ submitFormTime + ", getFormTime=" + getFormTime + ", id=" + id + ", cId=" + cId
				+ ", candidateFeedback=" + candidateFeedback + "]";
	}

}
