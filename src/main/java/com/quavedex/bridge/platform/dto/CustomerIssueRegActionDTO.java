package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * Records one action taken on a customer issue register entry, scoped to a tenant; no equals or
 * hashCode is defined here, so comparison falls to whatever BaseDTO provides.
 */
public class CustomerIssueRegActionDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private ActionDTO action;
	private LinkedDTO customer;
	private CustomerIssueRegisterDTO customerIssueRegister;
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return the tenant
	 */
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	/**
	 * @param tenant the tenant to set
	 */
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	/**
	 * @return the action
	 */
	public ActionDTO getAction() {
		return action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(ActionDTO action) {
		this.action = action;
	}
	/**
	 * @return the customer
	 */
	public LinkedDTO getCustomer() {
		return customer;
	}
	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(LinkedDTO customer) {
		this.customer = customer;
	}
	/**
	 * @return the customerIssueRegister
	 */
	public CustomerIssueRegisterDTO getCustomerIssueRegister() {
		return customerIssueRegister;
	}
	/**
	 * @param customerIssueRegister the customerIssueRegister to set
	 */
	public void setCustomerIssueRegister(CustomerIssueRegisterDTO customerIssueRegister) {
		this.customerIssueRegister = customerIssueRegister;
	}
	/**
	 * Nested objects print through their own toString, so the output grows with the size of the
	 * register and tenant objects.
	 */
	@Override
	public String toString() {
		return "CustomerIssueRegActionDTO [id=" + id + ", tenant=" + tenant + ", action=" + action + ", customer="
				+ customer + ", customerIssueRegister=" + customerIssueRegister + "]";
	}

}
