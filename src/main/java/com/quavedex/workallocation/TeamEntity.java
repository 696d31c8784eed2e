/*
 * Holds a team's name, id, nature of work, description, assets, IE entries, manager and serving
 * grids as a plain Serializable bean, with a getter and a setter for each field. Java
 * serialization of an instance succeeds at runtime only if the manager and every non-null list
 * element are themselves serializable.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.GridHierarchyDTO;
import com.quavedex.bridge.platform.dto.IEDTO;

import java.io.Serializable;
import java.util.List;

public class TeamEntity implements Serializable {
	private String teamName;
	private String teamID;
	private String natureOfWork;
	private String description;
	private List<DNAssetDTO> assetList;
	private List<IEDTO> ieList;
	private ActorDTO manager;
	private List<GridHierarchyDTO> servingGrids;
	
	/**
	 * Leaves every field null, so the getters return null, not empty lists, until a value is set.
	 */
	public TeamEntity(){
		
	}
	/**
	 * Stores the given lists by reference, so later changes to a caller's list show through the
	 * getters, which return the same objects.
	 */
	public TeamEntity(String teamName, String teamID, String natureOfWork,
			String description, List<DNAssetDTO> assetList,
			List<IEDTO> ieList, ActorDTO manager, List<GridHierarchyDTO> servingGrids) {
		this.teamName = teamName;
		this.teamID = teamID;
		this.natureOfWork = natureOfWork;
		this.description = description;
		this.assetList = assetList;
		this.ieList = ieList;
		this.manager = manager;
		this.servingGrids = servingGrids;
	}

	public String getTeamName() {
		return teamName;
	}

	public List<GridHierarchyDTO> getServingGrids() {
		return servingGrids;
	}

	public void setServingGrids(List<GridHierarchyDTO> servingGrids) {
		this.servingGrids = servingGrids;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getTeamID() {
		return teamID;
	}

	public void setTeamID(String teamID) {
		this.teamID = teamID;
	}

	public String getNatureOfWork() {
		return natureOfWork;
	}

	public void setNatureOfWork(String natureOfWork) {
		this.natureOfWork = natureOfWork;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<DNAssetDTO> getAssetList() {
		return assetList;
	}

	public void setAssetList(List<DNAssetDTO> assetList) {
		this.assetList = assetList;
	}

	public List<IEDTO> getIeList() {
		return ieList;
	}

	public void setIeList(List<IEDTO> ieList) {
		this.ieList = ieList;
	}

	public ActorDTO getManager() {
		return manager;
	}

	public void setManager(ActorDTO manager) {
		this.manager = manager;
	}
	
	

}
