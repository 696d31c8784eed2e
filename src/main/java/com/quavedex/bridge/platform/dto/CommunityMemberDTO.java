/*
 * Ties one ActorDTO to a community membership under a numeric id. It holds a GlobalRefDataDTO
 * membership type refined by a TenantRefDataDTO minor type, plus an access type. It is the element
 * type of CommunityDTO's member list.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CommunityMemberDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO membershipType;
	private GlobalRefDataDTO accessType;
	private Integer id;
	private ActorDTO actor;
	/**
	 * Declared after id and actor, but toString prints it right after membershipType, so log
	 * output shows the major and minor types side by side.
	 */
	private TenantRefDataDTO membershipMinorType;

	public GlobalRefDataDTO getMembershipType() {
		return membershipType;
	}

	public void setMembershipType(GlobalRefDataDTO membershipType) {
		this.membershipType = membershipType;
	}

	public GlobalRefDataDTO getAccessType() {
		return accessType;
	}

	public void setAccessType(GlobalRefDataDTO accessType) {
		this.accessType = accessType;
	}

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

	public TenantRefDataDTO getMembershipMinorType() {
		return membershipMinorType;
	}

	public void setMembershipMinorType(TenantRefDataDTO membershipMinorType) {
		this.membershipMinorType = membershipMinorType;
	}

	@Override
	public String toString() {
		// Prints the actor through its own toString. Unset fields show as null, for example
		// "accessType = null".
		return "CommunityMemberDTO [membershipType = " + membershipType + ",membershipMinorType = "
				+ membershipMinorType + ",accessType = " + accessType + ",id = " + id + ",actor = " + actor + "]";
	}
}
