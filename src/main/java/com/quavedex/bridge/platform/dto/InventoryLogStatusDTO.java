package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Pairs an id with a single log status taken from global reference data.
 */
public class InventoryLogStatusDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer id;
	
	private GlobalRefDataDTO logStatus;

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the logStatus
	 */
	public GlobalRefDataDTO getLogStatus() {
		return logStatus;
	}

	/**
	 * @param logStatus the logStatus to set
	 */
	public void setLogStatus(GlobalRefDataDTO logStatus) {
		this.logStatus = logStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "InventoryLogStatus{" +
				"id=" + id +
				", logStatus=" + logStatus +
				'}';
	}

}
