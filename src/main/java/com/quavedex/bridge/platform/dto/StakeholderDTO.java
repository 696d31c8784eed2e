/*
 * Ties an ActorDTO to a GlobalRefDataDTO stakeholder type under an optional id, with plain
 * accessors and a toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class StakeholderDTO extends BaseDTO implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private ActorDTO actor;
	private GlobalRefDataDTO stakeholderType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ActorDTO getActor() {
		return actor;
	}
	public void setActor(ActorDTO actor) {
		this.actor = actor;
	}
	public GlobalRefDataDTO getStakeholderType() {
		return stakeholderType;
	}
	/**
	 * Stores the given reference-data object as is; passing null clears the type.
	 */
	public void setStakeholderType(GlobalRefDataDTO stakeHolderType) {
		this.stakeholderType = stakeHolderType;
	}
	@Override
	public String toString() {
		return "StakeholderDTO [id=" + id + ", actor=" + actor + ", stakeholderType=" + stakeholderType + "]";
	}
	
}
