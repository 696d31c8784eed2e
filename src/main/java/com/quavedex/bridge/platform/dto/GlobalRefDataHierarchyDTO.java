/*
 * Links one GlobalRefDataDTO as child to another as parent under an Integer id, forming one edge
 * between reference-data entries.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class GlobalRefDataHierarchyDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO child;
	private GlobalRefDataDTO parent;

	public GlobalRefDataDTO getChild() {
		return child;
	}

	public void setChild(GlobalRefDataDTO child) {
		this.child = child;
	}

	public GlobalRefDataDTO getParent() {
		return parent;
	}

	public void setParent(GlobalRefDataDTO parent) {
		this.parent = parent;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The id is left out of the string, and since this class defines no equals or hashCode,
	 * comparison falls to BaseDTO or its ancestors.
	 */
	@Override
	public String toString() {
		return "GlobalRefDataHierarchyDTO [child = " + child + "," +
				   					      "parent = " + parent + "]";
	}

}
