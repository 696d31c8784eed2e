package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * Records an action reason against a customer issue register entry, optionally tied to a product;
 * equality is not overridden in this class.
 */
public class CustomerIssueRegActionReasonDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private CustomTenantDTO tenant;
	private ActionReasonDTO actionReason;
	private LinkedDTO customer;
	private CustomerIssueRegisterDTO customerIssueRegister;
	private LinkedDTO product;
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
	 * @return the actionReason
	 */
	public ActionReasonDTO getActionReason() {
		return actionReason;
	}
	/**
	 * @param actionReason the actionReason to set
	 */
	public void setActionReason(ActionReasonDTO actionReason) {
		this.actionReason = actionReason;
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
	 * product is a LinkedDTO reference and may be null when no product applies.
	 */
	public LinkedDTO getProduct() {
		return product;
	}
	public void setProduct(LinkedDTO product) {
		this.product = product;
	}
	/**
	 * Unlike the action record, this output includes the product reference as well.
	 */
	@Override
	public String toString() {
		return "CustomerIssueRegActionReasonDTO [id=" + id + ", tenant=" + tenant + ", actionReason=" + actionReason
				+ ", customer=" + customer + ", customerIssueRegister=" + customerIssueRegister + ", product=" + product
				+ "]";
	}

}
