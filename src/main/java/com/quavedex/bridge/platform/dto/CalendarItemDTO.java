/*
 * Holds one calendar entry: its time span, reminder, status and type, location, owning tenant,
 * creator and facilitator, plus nested lists of participants, agenda entries, attachments and
 * multi-entry title and body text. Nested CalendarItemParticipantDTO and CalendarItemAgendaDTO
 * objects make up the item's tree, and toString walks all of it. Getters and setters pass
 * references straight through without validation or copying.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CalendarItemDTO extends BaseDTO implements Serializable  {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as a mutable Date reference, so changing that Date after setting it changes this
	 * item's reminder too; the same holds for fromDateTime and toDateTime.
	 */
	private Date reminder;
	
	/**
	 * toDateTime and fromDateTime are stored as given; no setter checks that the start comes
	 * before the end.
	 */
	private Date toDateTime;
	
	private Date fromDateTime;
	
	private GlobalRefDataDTO calendarItemStatus;
	
	/**
	 * A Boolean, so it has three states; unboxing a null allDay into a boolean throws
	 * NullPointerException.
	 */
	private Boolean allDay;
	
	private GlobalRefDataDTO type;
	
	private String location;
	
	private Integer id;
	
	private CustomTenantDTO tenant;
	
	private CustomUserDTO calendarCreator;
	
	private CustomUserDTO facilitator;
	
	/**
	 * Each participant carries its own id, tenant and reminder, separate from this item's tenant
	 * and reminder.
	 */
	private List<CalendarItemParticipantDTO> calendarItemParticipantList;
	
	/**
	 * text and title are lists of MLTextDTO entries, and either stays null until set.
	 */
	private List<MLTextDTO> text;
 
	private List<MLTextDTO> title;
	
	private List<CalendarItemAgendaDTO> calendarItemAgendaList;
	
	private List<AttachmentDTO> attachmentList;
	
	
	public List<AttachmentDTO> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<AttachmentDTO> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public Date getReminder() {
		return reminder;
	}

	public void setReminder(Date reminder) {
		this.reminder = reminder;
	}

	public Date getToDateTime() {
		return toDateTime;
	}

	public void setToDateTime(Date toDateTime) {
		this.toDateTime = toDateTime;
	}

	public Date getFromDateTime() {
		return fromDateTime;
	}

	public void setFromDateTime(Date fromDateTime) {
		this.fromDateTime = fromDateTime;
	}

	public GlobalRefDataDTO getCalendarItemStatus() {
		return calendarItemStatus;
	}

	public void setCalendarItemStatus(GlobalRefDataDTO calendarItemStatus) {
		this.calendarItemStatus = calendarItemStatus;
	}

	public Boolean getAllDay() {
		return allDay;
	}

	public void setAllDay(Boolean allDay) {
		this.allDay = allDay;
	}

	public GlobalRefDataDTO getType() {
		return type;
	}

	public void setType(GlobalRefDataDTO type) {
		this.type = type;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public CustomUserDTO getCalendarCreator() {
		return calendarCreator;
	}

	public void setCalendarCreator(CustomUserDTO calendarCreator) {
		this.calendarCreator = calendarCreator;
	}

	public CustomUserDTO getFacilitator() {
		return facilitator;
	}

	public void setFacilitator(CustomUserDTO facilitator) {
		this.facilitator = facilitator;
	}

	public List<CalendarItemParticipantDTO> getCalendarItemParticipantList() {
		return calendarItemParticipantList;
	}

	public void setCalendarItemParticipantList(List<CalendarItemParticipantDTO> calendarItemParticipantList) {
		this.calendarItemParticipantList = calendarItemParticipantList;
	}

	public List<MLTextDTO> getText() {
		return text;
	}

	public void setText(List<MLTextDTO> text) {
		this.text = text;
	}

	public List<MLTextDTO> getTitle() {
		return title;
	}

	public void setTitle(List<MLTextDTO> title) {
		this.title = title;
	}

	public List<CalendarItemAgendaDTO> getCalendarItemAgendaList() {
		return calendarItemAgendaList;
	}

	public void setCalendarItemAgendaList(List<CalendarItemAgendaDTO> calendarItemAgendaList) {
		this.calendarItemAgendaList = calendarItemAgendaList;
	}

	/**
	 * Prints every field, expanding nested lists through their own toString methods, so a large
	 * participant or agenda list gives a long line.
	 */
	@Override
	public String toString() {
		return "CalendarItemDTO [reminder = "+reminder + ",toDateTime = "+toDateTime + ",fromDateTime = "+fromDateTime + ",calendarItemStatus = "+calendarItemStatus + ",allDay = "+allDay + ",type = "+type + ",location = "+location + ",id = "+id + ",tenant = "+tenant + ",calendarCreator = "+calendarCreator + ",facilitator = "+facilitator + ",calendarItemParticipantList = "+calendarItemParticipantList + ",text = "+text + ",title = "+title + ",calendarItemAgendaList = "+calendarItemAgendaList + ",attachmentList = "+attachmentList + "]";
	}
	
	

}
