/*
 * Describes a value range tied to one currency, bounded by a minimum and a maximum held as
 * nullable Double values. Unlike the id-only DTOs beside it, equality and hashing here cover every
 * field, so two brackets are equal only when id, currency and both bounds all match.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class CurrencyValueBracketDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	
	private CurrencyDTO currency;
	
	private Double minValue;
	
	private Double maxValue;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public CurrencyDTO getCurrency() {
		return currency;
	}

	public void setCurrency(CurrencyDTO currency) {
		this.currency = currency;
	}

	public Double getMinValue() {
		return minValue;
	}

	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}

	public Double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Folds currency, id, maxValue and minValue in that order, the same fields equals compares, so
	 * changing any of them after the object is in a hash set changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((currency == null) ? 0 : currency.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((maxValue == null) ? 0 : maxValue.hashCode());
		result = prime * result + ((minValue == null) ? 0 : minValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CurrencyValueBracketDTO other = (CurrencyValueBracketDTO) obj;
		if (currency == null) {
			if (other.currency != null)
				return false;
		} else if (!currency.equals(other.currency))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// Double.equals compares bit patterns, so a bound of 0.0 differs from -0.0, while two NaN
		// bounds count as equal.
		if (maxValue == null) {
			if (other.maxValue != null)
				return false;
		} else if (!maxValue.equals(other.maxValue))
			return false;
		if (minValue == null) {
			if (other.minValue != null)
				return false;
		} else if (!minValue.equals(other.minValue))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CurrencyValueBracketDTO [id=" + id + ", currency=" + currency + ", minValue=" + minValue + ", maxValue="
				+ maxValue + "]";
	}

	

}
