/*
 * Describes a member by id and identifier, together with an IEDTO and lists of work status
 * history, work productivity and distribution nodes. Equality and hashing cover all six instance
 * fields, null-safely, so two members match only when every field matches, including every list
 * element in order. Because lists take part, changing a list after using the object as a hash set
 * element or map key changes its hash and leaves it unreachable there.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class CustomMemberDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private IEDTO iE;
	private Integer id;
	private String identifier;
	private List<MemberWorkStatusHistoryDTO> memberWorkStatusHistoryList;
	private List<MemberWorkProductivityDTO> memberWorkProductivityList;
	private List<DistributionNodeDTO> distributionNodeDTO;

	public IEDTO getiE() {
		return iE;
	}

	public void setiE(IEDTO iE) {
		this.iE = iE;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public List<MemberWorkStatusHistoryDTO> getMemberWorkStatusHistoryList() {
		return memberWorkStatusHistoryList;
	}

	public void setMemberWorkStatusHistoryList(List<MemberWorkStatusHistoryDTO> memberWorkStatusHistoryList) {
		this.memberWorkStatusHistoryList = memberWorkStatusHistoryList;
	}

	public List<MemberWorkProductivityDTO> getMemberWorkProductivityList() {
		return memberWorkProductivityList;
	}

	public void setMemberWorkProductivityList(List<MemberWorkProductivityDTO> memberWorkProductivityList) {
		this.memberWorkProductivityList = memberWorkProductivityList;
	}
	
	

	public List<DistributionNodeDTO> getDistributionNodeDTO() {
		return distributionNodeDTO;
	}

	public void setDistributionNodeDTO(List<DistributionNodeDTO> distributionNodeDTO) {
		this.distributionNodeDTO = distributionNodeDTO;
	}

	/**
	 * Starts at 1 and, for each field, multiplies by 31 and adds that field's hash, or 0 when the
	 * field is null. With all six fields null the result is 31^6 = 887503681. It must cover the
	 * same fields as equals, or equal objects could hash differently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((distributionNodeDTO == null) ? 0 : distributionNodeDTO.hashCode());
		result = prime * result + ((iE == null) ? 0 : iE.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((identifier == null) ? 0 : identifier.hashCode());
		result = prime * result + ((memberWorkProductivityList == null) ? 0 : memberWorkProductivityList.hashCode());
		result = prime * result + ((memberWorkStatusHistoryList == null) ? 0 : memberWorkStatusHistoryList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass means a subclass instance never equals a CustomMemberDTO, even when
		// its fields match, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		CustomMemberDTO other = (CustomMemberDTO) obj;
		// Each field is checked the same way: both null counts as equal, one null as unequal,
		// otherwise the field's own equals decides. List equals compares size and elements in
		// order.
		if (distributionNodeDTO == null) {
			if (other.distributionNodeDTO != null)
				return false;
		} else if (!distributionNodeDTO.equals(other.distributionNodeDTO))
			return false;
		if (iE == null) {
			if (other.iE != null)
				return false;
		} else if (!iE.equals(other.iE))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (identifier == null) {
			if (other.identifier != null)
				return false;
		} else if (!identifier.equals(other.identifier))
			return false;
		if (memberWorkProductivityList == null) {
			if (other.memberWorkProductivityList != null)
				return false;
		} else if (!memberWorkProductivityList.equals(other.memberWorkProductivityList))
			return false;
		if (memberWorkStatusHistoryList == null) {
			if (other.memberWorkStatusHistoryList != null)
				return false;
		} else if (!memberWorkStatusHistoryList.equals(other.memberWorkStatusHistoryList))
			return false;
		return true;
	}

	/**
	 * Prints the fields in declaration order, whereas hashCode and equals begin with
	 * distributionNodeDTO.
	 */
	@Override
	public String toString() {
		return "CustomMemberDTO [iE=" + iE + ", id=" + id + ", identifier=" + identifier
				+ ", memberWorkStatusHistoryList=" + memberWorkStatusHistoryList + ", memberWorkProductivityList="
				+ memberWorkProductivityList + ", distributionNodeDTO=" + distributionNodeDTO + "]";
	}
	
	
}
