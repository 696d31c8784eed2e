/*
 * Holds one boundary entry: an id, its text and a linked BoundaryConditionMasterDTO, with plain
 * accessors and a toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class BoundaryDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String boundaryText;
	private BoundaryConditionMasterDTO boundaryConditionMaster;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getBoundaryText() {
		return boundaryText;
	}
	public void setBoundaryText(String boundaryText) {
		this.boundaryText = boundaryText;
	}
	public BoundaryConditionMasterDTO getBoundaryConditionMaster() {
		return boundaryConditionMaster;
	}
	public void setBoundaryConditionMaster(BoundaryConditionMasterDTO boundaryConditionMaster) {
		this.boundaryConditionMaster = boundaryConditionMaster;
	}
	@Override
	public String toString() {
		// The nested master object prints through its own toString; any null field prints as
		// "null".
		return "BoundaryDTO [id=" + id + ", boundaryText=" + boundaryText + ", boundaryConditionMaster="
				+ boundaryConditionMaster + "]";
	}

}
