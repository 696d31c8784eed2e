package com.quavedex.bridge.platform.dto.linked;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Reference to another record by its BigDecimal id only.
 */
public class LinkedBigDecimalDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Compare ids with compareTo, not equals: BigDecimal equals also checks scale, so 1.0 and 1.00
	 * differ.
	 */
	private BigDecimal id;
	public BigDecimal getId() {
		return id;
	}
	public void setId(BigDecimal id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "LinkedBigDecimalDTO [id=" + id + "]";
	}
}
