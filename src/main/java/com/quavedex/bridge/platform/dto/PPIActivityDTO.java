/*
 * Links a production step to a material transaction activity by holding only their integer ids
 * next to this record's own id. It stands alone, without the shared base class, and has its own
 * fixed serial version id.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class PPIActivityDTO implements Serializable {

	private static final long serialVersionUID = -2217111663592286281L;
	private Integer id;
	private Integer productionStepId;
	private Integer materialTransActivityId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProductionStepId() {
		return productionStepId;
	}

	public void setProductionStepId(Integer productionStepId) {
		this.productionStepId = productionStepId;
	}

	public Integer getMaterialTransActivityId() {
		return materialTransActivityId;
	}

	public void setMaterialTransActivityId(Integer materialTransActivityId) {
		this.materialTransActivityId = materialTransActivityId;
	}

	@Override
	public String toString() {
		// Prints all three ids in bracket form. Any id that is not set shows as null.
		return "PPIActivityDTO [id=" + id + ", productionStepId=" + productionStepId + ", materialTransActivityId="
				+ materialTransActivityId + "]";
	}

}
