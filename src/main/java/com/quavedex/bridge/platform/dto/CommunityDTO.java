/*
 * Describes a community owned by a tenant. It holds a GlobalRefDataDTO type refined by a
 * TenantRefDataDTO minor type, a member type, a description, a name given as a list of MLTextDTO
 * entries, and lists of CommunityAccessDTO and CommunityMemberDTO entries. All fields are mutable
 * references set and read through getter/setter pairs with no checks. toString renders every field
 * and prints each member through CommunityMemberDTO.toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CommunityDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO communityType;
	private TenantRefDataDTO communityMinorType;
	private GlobalRefDataDTO communityMemberType;
	private String description;
	private Integer id;
	private CustomTenantDTO ownerTenant;
	/**
	 * Both lists are held by reference. The getters return the same list the setter received, so
	 * appending a member through getCommunityMemberList changes this community directly.
	 */
	private List<CommunityAccessDTO> communityAccessList;
	private List<CommunityMemberDTO> communityMemberList;
	/**
	 * The name is a list rather than a single String, so a community without a name may hold null
	 * or an empty list. getName returns the stored list itself.
	 */
	private List<MLTextDTO> name;

	public GlobalRefDataDTO getCommunityType() {
		return communityType;
	}

	public void setCommunityType(GlobalRefDataDTO communityType) {
		this.communityType = communityType;
	}

	public GlobalRefDataDTO getCommunityMemberType() {
		return communityMemberType;
	}

	public void setCommunityMemberType(GlobalRefDataDTO communityMemberType) {
		this.communityMemberType = communityMemberType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CustomTenantDTO getOwnerTenant() {
		return ownerTenant;
	}

	public void setOwnerTenant(CustomTenantDTO ownerTenant) {
		this.ownerTenant = ownerTenant;
	}

	public List<CommunityAccessDTO> getCommunityAccessList() {
		return communityAccessList;
	}

	public void setCommunityAccessList(List<CommunityAccessDTO> communityAccessList) {
		this.communityAccessList = communityAccessList;
	}

	public List<CommunityMemberDTO> getCommunityMemberList() {
		return communityMemberList;
	}

	public void setCommunityMemberList(List<CommunityMemberDTO> communityMemberList) {
		this.communityMemberList = communityMemberList;
	}

	public List<MLTextDTO> getName() {
		return name;
	}

	public void setName(List<MLTextDTO> name) {
		this.name = name;
	}

	public TenantRefDataDTO getCommunityMinorType() {
		return communityMinorType;
	}

	public void setCommunityMinorType(TenantRefDataDTO communityMinorType) {
		this.communityMinorType = communityMinorType;
	}

	@Override
	public String toString() {
		// Prints every field including both lists. With two members, each CommunityMemberDTO
		// prints its actor in full, so the line grows with the member count. Fields are joined by
		// a comma with no space.
		return "CommunityDTO [communityType = " + communityType + ",communityMinorType = " + communityMinorType
				+ ",communityMemberType = " + communityMemberType + ",description = " + description + ",id = " + id
				+ ",ownerTenant = " + ownerTenant + ",communityAccessList = " + communityAccessList
				+ ",communityMemberList = " + communityMemberList + ",name = " + name + "]";
	}
}
