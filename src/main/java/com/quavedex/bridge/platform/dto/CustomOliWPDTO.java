/*
 * Serializable holder that pairs a numeric id with a list of work-package entries and a linked
 * product SKU reference; setters store whatever is passed, nulls included, with no checks.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class CustomOliWPDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	List<CustomOLIWorkPackageWPDTO> oLIWorkPackageList;

	private LinkedDTO productSKU;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List<CustomOLIWorkPackageWPDTO> getoLIWorkPackageList() {
		return oLIWorkPackageList;
	}

	public void setoLIWorkPackageList(List<CustomOLIWorkPackageWPDTO> oLIWorkPackageList) {
		this.oLIWorkPackageList = oLIWorkPackageList;
	}

	public LinkedDTO getProductSKU() {
		return productSKU;
	}

	public void setProductSKU(LinkedDTO productSKU) {
		this.productSKU = productSKU;
	}

	/**
	 * Static accessor for the serialization version constant, which stays 1 unless the field
	 * itself is changed.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
