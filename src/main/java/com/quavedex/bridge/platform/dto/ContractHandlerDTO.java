package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A person who handles a contract for one of its parties, with the handler role.
 */
public class ContractHandlerDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private ContractActorDTO handler;
	private GlobalRefDataDTO handlerRole;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public ContractActorDTO getHandler() {
		return handler;
	}
	public void setHandler(ContractActorDTO handler) {
		this.handler = handler;
	}
	public void setHandlerRole(GlobalRefDataDTO handlerRole) {
		this.handlerRole = handlerRole;
	}
	@Override
	public int hashCode() {
		return actorId() == null ? 0 : actorId().hashCode();
	}

	/**
	 * Same handler when it stands for the same actor (person): the contract screen finds a
	 * sign-off's handler among the customer's contact persons, which carry no handler ids.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Comparing getClass means a subclass instance never equals a plain ContractHandlerDTO.
		if (obj == null || getClass() != obj.getClass())
			return false;
		// id and handlerRole play no part, so two handlers of the same person with different roles
		// count as equal.
		String other = ((ContractHandlerDTO) obj).actorId();
		return actorId() == null ? other == null : actorId().equals(other);
	}

	/**
	 * Null when there is no handler or it has no actor id; equals treats two such handlers as
	 * equal.
	 */
	private String actorId() {
		return handler == null ? null : handler.getActorId();
	}

	@Override
	public String toString() {
		return "ContractHandlerDTO [id=" + id + ", handler=" + handler
				+ ", handlerRole=" + handlerRole + "]";
	}
}
