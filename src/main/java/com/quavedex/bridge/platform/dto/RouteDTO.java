/*
 * Describes a route by name and description, with its RouteNodeDTO entries, the ActorDTO that
 * created it and the RouteAllocationDTO entries that assign boundaries to actors. The object only
 * holds these values and does not sort nodes or validate allocations.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class RouteDTO extends BaseDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private String description;
	private String name;
	private List<RouteNodeDTO> routeNodeList;
	private ActorDTO creator;
	private List<RouteAllocationDTO> routeAllocationList;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<RouteNodeDTO> getRouteNodeList() {
		return routeNodeList;
	}

	/**
	 * Stores the caller's list reference, so later edits to that list appear here.
	 */
	public void setRouteNodeList(List<RouteNodeDTO> routeNodeList) {
		this.routeNodeList = routeNodeList;
	}

	public ActorDTO getCreator() {
		return creator;
	}

	public void setCreator(ActorDTO creator) {
		this.creator = creator;
	}

	public List<RouteAllocationDTO> getRouteAllocationList() {
		return routeAllocationList;
	}

	public void setRouteAllocationList(List<RouteAllocationDTO> routeAllocationList) {
		this.routeAllocationList = routeAllocationList;
	}

	@Override
	public String toString() {
		// Expands both lists through their elements' toString, so one call prints every node's
		// order line item and every allocation's boundaries and actor; null lists print as null.
		return "RouteDTO [id=" + id + ", description=" + description + ", name=" + name + ", routeNodeList="
				+ routeNodeList + ", creator=" + creator + ", routeAllocationList=" + routeAllocationList + "]";
	}
}
