/*
 * Represents one route node: a LinkedDTO to an order line item, the Date it is scheduled for and
 * an integer orderSequence.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;

public class RouteNodeDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private LinkedDTO orderLineItem;
	private Date scheduledDateTime;
	/**
	 * Boxed, so it is null when unset; nothing here checks for gaps or duplicates among nodes.
	 */
	private Integer orderSequence;
	
	public Integer getOrderSequence() {
		return orderSequence;
	}
	public void setOrderSequence(Integer orderSequence) {
		this.orderSequence = orderSequence;
	}
	public Date getScheduledDateTime() {
		return scheduledDateTime;
	}
	/**
	 * Keeps the given Date instance, which is mutable, so changing it afterwards also changes this
	 * node's schedule.
	 */
	public void setScheduledDateTime(Date scheduledDateTime) {
		this.scheduledDateTime = scheduledDateTime;
	}
	public Integer getId() {
		return id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getOrderLineItem() {
		return orderLineItem;
	}
	public void setOrderLineItem(LinkedDTO orderLineItem) {
		this.orderLineItem = orderLineItem;
	}
	
	@Override
	public String toString() {
		return "RouteNodeDTO [orderSequence=" + orderSequence + ", scheduledDateTime=" + scheduledDateTime + ", id="
				+ id + ", orderLineItem=" + orderLineItem + "]";
	}
	
}
