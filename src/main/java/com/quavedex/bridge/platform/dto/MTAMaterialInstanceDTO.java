/*
 * Records a quantity against one material entry that is referenced by mTAMaterialId, with plain
 * accessors, no validation and a bracketed toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class MTAMaterialInstanceDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private UOMValueDTO quantity;
	/**
	 * A reference by boxed Integer id, where null means unset; its accessors keep the lowercase m
	 * right after get and set.
	 */
	private Integer mTAMaterialId;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public UOMValueDTO getQuantity() {
		return quantity;
	}
	public void setQuantity(UOMValueDTO quantity) {
		this.quantity = quantity;
	}
	public Integer getmTAMaterialId() {
		return mTAMaterialId;
	}
	public void setmTAMaterialId(Integer mTAMaterialId) {
		this.mTAMaterialId = mTAMaterialId;
	}
	@Override
	public String toString() {
		return "MTAMaterialInstanceDTO [id=" + id + ", quantity=" + quantity + ", mTAMaterialId=" + mTAMaterialId +"]";
	}
	
	
}
