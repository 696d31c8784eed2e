/*
 * Describes a unit of measure by its code, its display symbol and its measurement type, the last
 * as global reference data; UOMValueDTO points to it for each value.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Unit of measure: code, symbol and measurement type.
 */
public class UomDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Stored apart from symbol; setting one does not change the other.
	 */
	private String code;
	private GlobalRefDataDTO measurementType;
	private String symbol;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public GlobalRefDataDTO getMeasurementType() {
		return measurementType;
	}
	public void setMeasurementType(GlobalRefDataDTO measurementType) {
		this.measurementType = measurementType;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	@Override
	public String toString() {
		return "UomDTO [code=" + code + ", measurementType=" + measurementType
				+ ", symbol=" + symbol + "]";
	}
}
