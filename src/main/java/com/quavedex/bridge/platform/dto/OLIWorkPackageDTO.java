/*
 * Links an order line item to a work package: it keeps its own id and a LinkedDTO reference to the
 * work package instead of a full work package object.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

/**
 * Link between an order line item and a work package.
 */
public class OLIWorkPackageDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * LinkedDTO comes from the linked subpackage, which is why it is imported explicitly.
	 */
	private LinkedDTO workPackage;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getWorkPackage() {
		return workPackage;
	}
	public void setWorkPackage(LinkedDTO workPackage) {
		this.workPackage = workPackage;
	}
	@Override
	public String toString() {
		return "OLIWorkPackageDTO [id=" + id + ", workPackage=" + workPackage + "]";
	}
}
