/*
 * Wraps a single calendar item reference, typed as LinkedDTO, together with a numeric id in a
 * serializable bean.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

public class CommunityCalendarItemDTO extends BaseDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private LinkedDTO calendarItem;
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getCalendarItem() {
		return calendarItem;
	}
	public void setCalendarItem(LinkedDTO calendarItem) {
		this.calendarItem = calendarItem;
	}
	
	@Override
	public String toString() {
		// Fields are separated by a comma with no following space, for example
		// "CommunityCalendarItemDTO [id = 7,calendarItem = null]" when no item is set.
		return "CommunityCalendarItemDTO [id = " + id + ",calendarItem = "
				+ calendarItem + "]";
	}

}
