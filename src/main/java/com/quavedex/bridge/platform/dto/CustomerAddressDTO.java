/*
 * Joins a customer's address to the reference data that says which kind of address it is.
 * Accessors keep references unchanged, so the nested AddressDTO is shared with the caller.
 * toString prints the whole nested address through its own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An address of a customer together with its address type.
 */
public class CustomerAddressDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private AddressDTO address;
	private GlobalRefDataDTO customerAddressType;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public AddressDTO getAddress() {
		return address;
	}
	public void setAddress(AddressDTO address) {
		this.address = address;
	}
	public GlobalRefDataDTO getCustomerAddressType() {
		return customerAddressType;
	}
	public void setCustomerAddressType(GlobalRefDataDTO customerAddressType) {
		this.customerAddressType = customerAddressType;
	}
	@Override
	public String toString() {
		return "CustomerAddressDTO [id=" + id + ", address=" + address
				+ ", customerAddressType=" + customerAddressType + "]";
	}
}
