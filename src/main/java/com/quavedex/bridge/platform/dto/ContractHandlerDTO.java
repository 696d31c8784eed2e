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
	public GlobalRefDataDTO getHandlerRole() {
		return handlerRole;
	}
	public void setHandlerRole(GlobalRefDataDTO handlerRole) {
		this.handlerRole = handlerRole;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Same handler when the ids match; the contract screen finds a sign-off's handler among the
	 * customer's handlers this way.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContractHandlerDTO other = (ContractHandlerDTO) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ContractHandlerDTO [id=" + id + ", handler=" + handler
				+ ", handlerRole=" + handlerRole + "]";
	}
}
