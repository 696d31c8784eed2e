/*
 * Defines one specification parameter by name and type, with minimum, maximum and average values
 * and a UomDTO unit. The values are plain text, so callers parse them; nothing here checks that
 * they are numeric or that min is not above max.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class SpecificationMasterDTO extends BaseDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String paramType;
	private Integer id;
	private String avgValue;
	private String maxValue;
	/**
	 * Stored as String, so comparing bounds as text gives lexical order, in which "10" sorts
	 * before "9".
	 */
	private String minValue;
	private String paramName;
	private UomDTO uom;

	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAvgValue() {
		return avgValue;
	}

	public void setAvgValue(String avgValue) {
		this.avgValue = avgValue;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public UomDTO getUom() {
		return uom;
	}

	public void setUom(UomDTO uom) {
		this.uom = uom;
	}

	@Override
	public String toString() {
		// Lists fields in a different order from their declaration, starting with maxValue and
		// minValue.
		return "SpecificationMasterDTO [maxValue=" + maxValue + ", minValue=" + minValue + ", " + "paramType=" + paramType + ", id=" + id + ", avgValue=" + avgValue + ", paramName=" + paramName + ","
				+  "uom = " + uom + "]";
	}

}
