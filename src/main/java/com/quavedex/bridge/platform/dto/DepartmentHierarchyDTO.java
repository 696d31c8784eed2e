/*
 * Links a DepartmentDTO to a parent DepartmentDTO under a numeric id, as one parent-child edge
 * between departments.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class DepartmentHierarchyDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The id is a primitive int, so an unset id reads as 0 rather than null.
	 */
	private int id;
	private DepartmentDTO derpartmentDTO;
	private DepartmentDTO parentDepartmentDTO;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}	

	public DepartmentDTO getDerpartmentDTO() {
		return derpartmentDTO;
	}

	public void setDerpartmentDTO(DepartmentDTO derpartmentDTO) {
		this.derpartmentDTO = derpartmentDTO;
	}
	
	public DepartmentDTO getParentDepartmentDTO() {
		return parentDepartmentDTO;
	}

	public void setParentDepartmentDTO(DepartmentDTO parentDepartmentDTO) {
		this.parentDepartmentDTO = parentDepartmentDTO;
	}

	/**
	 * No equals or hashCode is defined in this class, so comparison falls to whatever BaseDTO or
	 * its ancestors supply.
	 */
	@Override
	public String toString() {
		return "DepartmentHierarchyDTO [id = " + id + ","
				+ "derpartmentDTO = " + derpartmentDTO + ","
				+ "parentDepartmentDTO = " + parentDepartmentDTO + "]";
	}
}
