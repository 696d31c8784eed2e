/*
 * Ties a contract to one product SKU held as a LinkedDTO, using plain accessors that keep the
 * reference unchanged. toString prints only the id and the SKU.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

/**
 * A product SKU covered by a contract, referred to by id only.
 */
public class ContractProductDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private LinkedDTO productSKU;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public LinkedDTO getProductSKU() {
		return productSKU;
	}
	public void setProductSKU(LinkedDTO productSKU) {
		this.productSKU = productSKU;
	}
	@Override
	public String toString() {
		return "ContractProductDTO [id=" + id + ", productSKU=" + productSKU + "]";
	}
}
