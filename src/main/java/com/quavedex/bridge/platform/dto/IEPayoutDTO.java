/*
 * Serializable payout record for one IE. It holds a linked IE reference, a payout plan, plan start
 * and end dates, a join date, a base salary, a Double commission and a tenant. Each field has a
 * plain getter and setter with no checks, and no equality or hashing is declared here.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;

import java.io.Serializable;
import java.util.Date;

public class IEPayoutDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * A LinkedBigDecimalDTO reference to the IE, rather than a full IEDTO.
	 */
	private LinkedBigDecimalDTO iE;
	private IEPayoutPlanDTO iEPayoutPlan;
	/**
	 * Three separate Dates, each stored by reference. No ordering between plan start, plan end and
	 * join date is checked.
	 */
	private Date iEPlanEndDate;
	private Date iEPlanStartDate;
	private CurrencyValueDTO baseSalary;
	private Double commission;
	private CustomTenantDTO tenant;
	private Date iEJoinDate;
	
	public Date getiEJoinDate() {
		return iEJoinDate;
	}

	public void setiEJoinDate(Date iEJoinDate) {
		this.iEJoinDate = iEJoinDate;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getiEPlanEndDate() {
		return iEPlanEndDate;
	}

	public void setiEPlanEndDate(Date iEPlanEndDate) {
		this.iEPlanEndDate = iEPlanEndDate;
	}

	public Date getiEPlanStartDate() {
		return iEPlanStartDate;
	}

	public void setiEPlanStartDate(Date iEPlanStartDate) {
		this.iEPlanStartDate = iEPlanStartDate;
	}

	public Double getCommission() {
		return commission;
	}

	public void setCommission(Double commission) {
		this.commission = commission;
	}

	public LinkedBigDecimalDTO getiE() {
		return iE;
	}

	public void setiE(LinkedBigDecimalDTO iE) {
		this.iE = iE;
	}

	public IEPayoutPlanDTO getiEPayoutPlan() {
		return iEPayoutPlan;
	}

	/**
	 * Takes a single IEPayoutPlanDTO, whatever the parameter is called, and stores it in
	 * iEPayoutPlan.
	 */
	public void setiEPayoutPlan(IEPayoutPlanDTO iEPayoutPlanList) {
		this.iEPayoutPlan = iEPayoutPlanList;
	}

	public CurrencyValueDTO getBaseSalary() {
		return baseSalary;
	}

	public void setBaseSalary(CurrencyValueDTO baseSalary) {
		this.baseSalary = baseSalary;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	/**
	 * Lists the join date first and then the remaining fields, each nested object through its own
	 * toString.
	 */
	@Override
	public String toString() {
		return "IEPayoutDTO [iEJoinDate=" + iEJoinDate + ", id=" + id + ", iEPlanEndDate=" + iEPlanEndDate
				+ ", iEPlanStartDate=" + iEPlanStartDate + ", commission=" + commission + ", iE=" + iE
				+ ", iEPayoutPlan=" + iEPayoutPlan + ", baseSalary=" + baseSalary + ", tenant=" + tenant + "]";
	}

	

}
