/*
 * Pairs an id with one CustomWorkPackageWPDTO as a serializable holder. It defines no equals,
 * hashCode or toString, so comparison and printing fall back to Object's identity-based defaults.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CustomOLIWorkPackageWPDTO implements Serializable  {

	private static final long serialVersionUID = 1L;
	 private Integer id;
	 private CustomWorkPackageWPDTO workPackage;
	 
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public CustomWorkPackageWPDTO getWorkPackage() {
		return workPackage;
	}
	public void setWorkPackage(CustomWorkPackageWPDTO workPackage) {
		this.workPackage = workPackage;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	 
}
