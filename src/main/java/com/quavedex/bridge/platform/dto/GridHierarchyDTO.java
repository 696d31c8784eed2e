/*
 * Serializable link that pairs a grid with a parent grid under its own id, so grids can be
 * arranged into parent and child levels. Equality and hashing use only this link's id, never the
 * two grids.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class GridHierarchyDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private GridDTO grid;
	private GridDTO parentGrid;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GridDTO getGrid() {
		return grid;
	}
	public void setGrid(GridDTO grid) {
		this.grid = grid;
	}
	public GridDTO getParentGrid() {
		return parentGrid;
	}
	public void setParentGrid(GridDTO parentGrid) {
		this.parentGrid = parentGrid;
	}
	/**
	 * Id 7 hashes to 31 + 7 = 38, and a null id hashes to 31.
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		// Two links with null ids are equal, even when they join different grids.
		final GridHierarchyDTO other = (GridHierarchyDTO) obj;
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
	 * Prints both grids through GridDTO.toString, so the full detail of each grid appears here.
	 */
	@Override
	public String toString() {
		return "GridHierarchyDTO [id=" + id + ", grid=" + grid + ", parentGrid=" + parentGrid + "]";
	}
	
	
	

}
