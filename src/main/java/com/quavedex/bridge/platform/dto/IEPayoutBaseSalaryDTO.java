/*
 * Serializable entry giving a base salary, held as a CurrencyValueDTO, for a span from a start
 * month to an end month, plus an id. Fields have plain accessors, and no equality or hashing is
 * declared here.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class IEPayoutBaseSalaryDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Integers that may be null. No relation between start and end is enforced here, and no
	 * range is applied.
	 */
	private Integer endMonth;
	private Integer startMonth;
	private Integer id;
	private CurrencyValueDTO baseSalary;
	
	public Integer getEndMonth() {
		return endMonth;
	}
	public void setEndMonth(Integer endMonth) {
		this.endMonth = endMonth;
	}
	public Integer getStartMonth() {
		return startMonth;
	}
	public void setStartMonth(Integer startMonth) {
		this.startMonth = startMonth;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public CurrencyValueDTO getBaseSalary() {
		return baseSalary;
	}
	public void setBaseSalary(CurrencyValueDTO baseSalary) {
		this.baseSalary = baseSalary;
	}
	
	
	
	/**
	 * Prints the month span, id and the salary's own text form.
	 */
	@Override
	public String toString() {
		return "IEPayoutBaseSalaryDTO [endMonth=" + endMonth + ", startMonth=" + startMonth + ", id=" + id
				+ ", baseSalary=" + baseSalary + "]";
	}
	
	

}
