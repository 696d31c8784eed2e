/*
 * Holds a measured value together with its unit as plain properties: an id, a UomDTO and a Double
 * value.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A value with its unit of measure.
 */
public class UOMValueDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private UomDTO uom;
	/**
	 * Boxed Double, so null is allowed; nothing here converts the value when the unit is changed.
	 */
	private Double value;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public UomDTO getUom() {
		return uom;
	}
	public void setUom(UomDTO uom) {
		this.uom = uom;
	}
	public Double getValue() {
		return value;
	}
	public void setValue(Double value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "UOMValueDTO [id=" + id + ", uom=" + uom + ", value=" + value + "]";
	}
}
