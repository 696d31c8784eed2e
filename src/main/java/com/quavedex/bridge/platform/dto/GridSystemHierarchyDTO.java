/*
 * Serializable link that pairs a grid system with a parent grid system under its own id, forming
 * one edge of a grid-system hierarchy. The three fields have plain accessors. Equality, hashing
 * and text form follow the same id-only pattern as the grid hierarchy link.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class GridSystemHierarchyDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private GridSystemDTO gridSystem;
	private GridSystemDTO parentGridSystem;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GridSystemDTO getGridSystem() {
		return gridSystem;
	}
	public void setGridSystem(GridSystemDTO gridSystem) {
		this.gridSystem = gridSystem;
	}
	public GridSystemDTO getParentGridSystem() {
		return parentGridSystem;
	}
	public void setParentGridSystem(GridSystemDTO parentGridSystem) {
		this.parentGridSystem = parentGridSystem;
	}
	/**
	 * Only id is hashed: id 12 gives 31 + 12 = 43, and null gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass rather than instanceof, so subclasses never equal this type.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final GridSystemHierarchyDTO other = (GridSystemHierarchyDTO) obj;
		// Null ids on both sides count as equal, whatever the two grid systems are.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}
	/**
	 * Embeds both grid systems' own toString output; either may be null and prints as "null".
	 */
	@Override
	public String toString() {
		return "GridSystemHierarchyDTO [id=" + id + ", gridSystem=" + gridSystem + ", parentGridSystem="
				+ parentGridSystem + "]";
	}
	
	
	
}
