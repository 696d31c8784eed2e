/*
 * Assigns a list of BoundaryDTO entries to one ActorDTO under an optional id; RouteDTO holds a
 * list of these.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class RouteAllocationDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private List<BoundaryDTO> boundaryList;
	private ActorDTO allocatedActor;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<BoundaryDTO> getBoundaryList() {
		// Returns the stored list itself, so changes made through the result show up in this
		// object.
		return boundaryList;
	}
	/**
	 * The list is kept as passed, not copied.
	 */
	public void setBoundaryList(List<BoundaryDTO> boundaryList) {
		this.boundaryList = boundaryList;
	}
	public ActorDTO getAllocatedActor() {
		return allocatedActor;
	}
	public void setAllocatedActor(ActorDTO allocatedActor) {
		this.allocatedActor = allocatedActor;
	}
	@Override
	public String toString() {
		return "RouteAllocationDTO [id=" + id + ", boundaryList=" + boundaryList + ", allocatedActor=" + allocatedActor
				+ "]";
	}
}
