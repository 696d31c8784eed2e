/*
 * Links one contract actor to its party role and to the handlers acting for it, as a plain bean
 * with unchecked accessors. toString prints the whole handler list through each handler's own
 * toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One party to a contract, its role and the handlers acting for it.
 */
public class ContractPartyDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * ContractHandlerDTO equality goes by the handler's actor id. So contains or indexOf on this
	 * list finds a handler even when its own id differs, and two entries for the same actor
	 * compare equal.
	 */
	private List<ContractHandlerDTO> contractHandlerList;
	private ContractActorDTO party;
	private GlobalRefDataDTO partyRole;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<ContractHandlerDTO> getContractHandlerList() {
		return contractHandlerList;
	}
	public void setContractHandlerList(List<ContractHandlerDTO> contractHandlerList) {
		this.contractHandlerList = contractHandlerList;
	}
	public ContractActorDTO getParty() {
		return party;
	}
	public void setParty(ContractActorDTO party) {
		this.party = party;
	}
	public GlobalRefDataDTO getPartyRole() {
		return partyRole;
	}
	public void setPartyRole(GlobalRefDataDTO partyRole) {
		this.partyRole = partyRole;
	}
	@Override
	public String toString() {
		return "ContractPartyDTO [id=" + id + ", contractHandlerList=" + contractHandlerList
				+ ", party=" + party + ", partyRole=" + partyRole + "]";
	}
}
