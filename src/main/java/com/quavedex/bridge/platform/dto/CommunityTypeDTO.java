/*
 * Defines a community type: a GlobalRefDataDTO type refined by a TenantRefDataDTO minor type,
 * free-text rules, and a list of CommunityMemberTypeDTO entries for the memberships it allows.
 * Fields are mutable references with getter/setter pairs, and toString nests each member type's
 * own output.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class CommunityTypeDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO communityType;
	private TenantRefDataDTO communityMinorType;
	private String rules;
	/**
	 * Held by reference with no copy, and with no check for duplicate membership types.
	 */
	private List<CommunityMemberTypeDTO> communityMemberTypeList;
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getCommunityType() {
		return communityType;
	}

	public void setCommunityType(GlobalRefDataDTO communityType) {
		this.communityType = communityType;
	}

	public TenantRefDataDTO getCommunityMinorType() {
		return communityMinorType;
	}

	public void setCommunityMinorType(TenantRefDataDTO communityMinorType) {
		this.communityMinorType = communityMinorType;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public List<CommunityMemberTypeDTO> getCommunityMemberTypeList() {
		return communityMemberTypeList;
	}

	public void setCommunityMemberTypeList(List<CommunityMemberTypeDTO> communityMemberTypeList) {
		this.communityMemberTypeList = communityMemberTypeList;
	}

	@Override
	public String toString() {
		// With a standard list holding two member types, the output embeds
		// "[CommunityMemberTypeDTO [...], CommunityMemberTypeDTO [...]]" after the rules.
		return "CommunityTypeDTO [id = " + id + ",communityType = " + communityType + ",communityMinorType = "
				+ communityMinorType + ",rules = " + rules + ",communityMemberTypeList = " + communityMemberTypeList
				+ "]";
	}
}
