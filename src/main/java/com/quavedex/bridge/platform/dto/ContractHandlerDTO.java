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
	public String toString() {
		return "ContractHandlerDTO [id=" + id + ", handler=" + handler
				+ ", handlerRole=" + handlerRole + "]";
	}
}
