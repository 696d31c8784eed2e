/*
 * Pairs one DistributionNodeDTO with a list of GridDTOs. It neither extends BaseDTO nor implements
 * Serializable, and since it does not override equals or hashCode, two instances are equal only
 * when they are the same object.
 */
package com.quavedex.bridge.platform.dto;

import java.util.List;

public class DnServingGridParentDTO {
	DistributionNodeDTO dnDTO ;
	List<GridDTO> gridDTOs;

	public DistributionNodeDTO getDnDTO() {
		return dnDTO;
	}
	public void setDnDTO(DistributionNodeDTO dnDTO) {
		this.dnDTO = dnDTO;
	}
	public List<GridDTO> getGridDTOs() {
		return gridDTOs;
	}
	
	public void setGridDTOs(List<GridDTO> gridDTOs) {
		this.gridDTOs = gridDTOs;
	}
	@Override
	public String toString() {
		return "DnServingGridParentDTO [dnDTO=" + dnDTO + ", gridDTOs="
				+ gridDTOs + "]";
	}
}
