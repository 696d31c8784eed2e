/*
 * Pairs a child and a parent reference class to express one edge of a hierarchy; it does not
 * extend BaseDTO, unlike most holders in this package.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TenantRefClassHierarchyDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private TenantRefClassDTO child;
	private TenantRefClassDTO parent;
	public TenantRefClassDTO getChild() {
		return child;
	}
	public void setChild(TenantRefClassDTO child) {
		this.child = child;
	}
	public TenantRefClassDTO getParent() {
		return parent;
	}
	public void setParent(TenantRefClassDTO parent) {
		this.parent = parent;
	}
	/**
	 * Both sides print through their own toString; a null parent prints as "null".
	 */
	@Override
	public String toString() {
		return "TenantRefClassHierarchyDTO [child = " + child + ",parent = " + parent + "]";
	}

		
}
