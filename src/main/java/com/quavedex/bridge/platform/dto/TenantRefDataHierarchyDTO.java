/*
 * Stores one child-parent edge between two tenant reference data entries, plus an id for the edge;
 * like the class hierarchy holder it does not extend BaseDTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantRefDataHierarchyDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private TenantRefDataDTO child;
	private TenantRefDataDTO parent;
	private Integer id;
	
	public TenantRefDataDTO getChild() {
		return child;
	}
	public void setChild(TenantRefDataDTO child) {
		this.child = child;
	}
	public TenantRefDataDTO getParent() {
		return parent;
	}
	public void setParent(TenantRefDataDTO parent) {
		this.parent = parent;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * Only child and parent are printed and id is left out, so two edges that differ only by id
	 * log identically.
	 */
	@Override
	public String toString() {
		return "TenantRefDataHierarchyDTO [child = " + child + ",parent = " + parent + "]";
	}	
		
}
