/*
 * Pairs a Double amount with its currency through plain accessors. toString prints the id, the
 * currency and the amount.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An amount in a currency.
 */
public class CurrencyValueDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private CurrencyDTO currency;
	/**
	 * A binary double, so sums are not exact: 0.1 plus 0.2 gives 0.30000000000000004, not 0.3.
	 */
	private Double value;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setCurrency(CurrencyDTO currency) {
		this.currency = currency;
	}
	public Double getValue() {
		return value;
	}
	public void setValue(Double value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "CurrencyValueDTO [id=" + id + ", currency=" + currency + ", value=" + value + "]";
	}
}
