/*
 * References a customer's tenant by an Integer id alone, with a get/set pair and a toString that
 * prints just that id.
 */
package com.quavedex.bridge.platform.dto.linked;

import java.io.Serializable;

/**
 * Reference to a customer's tenant by id only.
 */
public class LinkedCustomerTenantDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "LinkedCustomerTenantDTO [id=" + id + "]";
	}
}
