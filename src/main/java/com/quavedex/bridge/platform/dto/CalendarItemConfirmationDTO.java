/*
 * Records one confirmation against a calendar item participant, pairing a confirmation type from
 * global reference data with a participant held as a LinkedDTO rather than a full
 * CalendarItemParticipantDTO.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class CalendarItemConfirmationDTO extends BaseDTO implements Serializable {

	/**
	 * Fixed version id keeps older serialized confirmations readable when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private GlobalRefDataDTO confirmationType;
	
	private LinkedDTO calendarItemParticipant;

	public GlobalRefDataDTO getConfirmationType() {
		return confirmationType;
	}

	public void setConfirmationType(GlobalRefDataDTO confirmationType) {
		this.confirmationType = confirmationType;
	}

	public LinkedDTO getCalendarItemParticipant() {
		return calendarItemParticipant;
	}

	public void setCalendarItemParticipant(LinkedDTO calendarItemParticipant) {
		this.calendarItemParticipant = calendarItemParticipant;
	}

	@Override
	public String toString() {
		return "CalendarItemConfirmationDTO [confirmationType = "+confirmationType +",calendarItemParticipant = "+calendarItemParticipant + "]";
	}

}
