package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An actor (person, member or team) as the platform refers to it: its numeric id, the
 * actor id string and the actor type.
 */
public class ActorDTO extends BaseDTO implements Serializable{
	/**
	 * serialVersionUID is not inherited, so every DTO here declares its own; change it only when a
	 * field change breaks reading old serialized data.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * The actor is named by this string, apart from the numeric id; nothing here ties the two
	 * together.
	 */
	private String actorId;
	private GlobalRefDataDTO actorType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getActorId() {
		return actorId;
	}
	public void setActorId(String actorId) {
		this.actorId = actorId;
	}
	public GlobalRefDataDTO getActorType() {
		return actorType;
	}
	public void setActorType(GlobalRefDataDTO actorType) {
		this.actorType = actorType;
	}
	@Override
	public String toString() {
		// Prints only this class's fields; the inherited BaseDTO fields are left out.
		return "ActorDTO [id=" + id + ", actorId=" + actorId + ", actorType=" + actorType + "]";
	}
}
