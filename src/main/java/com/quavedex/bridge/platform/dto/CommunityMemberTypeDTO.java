/*
 * Describes one kind of membership within a community type: a GlobalRefDataDTO membership type
 * with a TenantRefDataDTO minor type, a member count, and free-text eligibility criteria and
 * responsibilities. It is the element type of CommunityTypeDTO's member type list. Each field is a
 * plain getter/setter pair.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CommunityMemberTypeDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * An Integer, so an unset count is null rather than 0. No lower bound is enforced, so a
	 * negative count is stored as given.
	 */
	private Integer numberOfMembers;
	private GlobalRefDataDTO membershipType;
	private String eligibilityCriteria;
	private String responsibilities;
	private TenantRefDataDTO membershipMinorType;
	private Integer id;

	public Integer getNumberOfMembers() {
		return numberOfMembers;
	}

	public void setNumberOfMembers(Integer numberOfMembers) {
		this.numberOfMembers = numberOfMembers;
	}

	public GlobalRefDataDTO getMembershipType() {
		return membershipType;
	}

	public void setMembershipType(GlobalRefDataDTO membershipType) {
		this.membershipType = membershipType;
	}

	public String getEligibilityCriteria() {
		return eligibilityCriteria;
	}

	public void setEligibilityCriteria(String eligibilityCriteria) {
		this.eligibilityCriteria = eligibilityCriteria;
	}

	public String getResponsibilities() {
		return responsibilities;
	}

	public void setResponsibilities(String responsibilities) {
		this.responsibilities = responsibilities;
	}

	public TenantRefDataDTO getMembershipMinorType() {
		return membershipMinorType;
	}

	public void setMembershipMinorType(TenantRefDataDTO membershipMinorType) {
		this.membershipMinorType = membershipMinorType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Prints fields in a different order from their declaration, with membershipMinorType
		// right after membershipType. The two text fields print unquoted, so a value containing
		// commas blurs the field boundaries in the output.
		return "CommunityMemberTypeDTO [numberOfMembers = " + numberOfMembers + ",membershipType = " + membershipType
				+ ",membershipMinorType = " + membershipMinorType + ",eligibilityCriteria = " + eligibilityCriteria
				+ ",responsibilities = " + responsibilities + ",id = " + id + "]";
	}
}
