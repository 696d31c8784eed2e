/*
 * Describes one participant of a calendar item: an actor, the tenant it belongs to, a personal
 * reminder and whether it attended. Accessors store and return values unchanged.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class CalendarItemParticipantDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private Date reminder;
	
	private Integer id;
	
	private CustomTenantDTO tenant;
	
	private ActorDTO actor;
	
	/**
	 * A Boolean rather than boolean, so null stays distinct from false, and unboxing a null value
	 * throws NullPointerException.
	 */
	private Boolean attended;
	
	public Date getReminder() {
		return reminder;
	}

	public void setReminder(Date reminder) {
		this.reminder = reminder;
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

	public ActorDTO getActor() {
		return actor;
	}

	public void setActor(ActorDTO actor) {
		this.actor = actor;
	}

	public Boolean getAttended() {
		return attended;
	}

	public void setAttended(Boolean attended) {
		this.attended = attended;
	}

	/**
	 * Lists all five fields, calling toString on tenant and actor.
	 */
	@Override
	public String toString() {
		return "CalendarItemParticipantDTO [reminder = "+reminder + ",id = "+id + ",tenant = "+tenant + ",actor = "+actor + ",attended = "+attended + "]";
	}

}
