package com.quavedex.bridge.platform.dto.linked;

import java.io.Serializable;

/**
 * Reference to another record by its id only; the server fills in nothing else.
 */
public class LinkedDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integer, null until set. Unlike the platform DTOs, this class extends no BaseDTO.
	 */
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "LinkedDTO [id=" + id + "]";
	}
}
