/*
 * Wraps an AddressDTO with an id and an address type from global reference data, so a PersonDTO
 * can list several addresses told apart by type. The type has a setter only and is visible just in
 * toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An address of a person together with its address type.
 */
public class PersonAddressDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private AddressDTO address;
	private GlobalRefDataDTO addressType;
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
	public void setAddressType(GlobalRefDataDTO addressType) {
		this.addressType = addressType;
	}
	@Override
	public String toString() {
		return "PersonAddressDTO [id=" + id + ", address=" + address
				+ ", addressType=" + addressType + "]";
	}
}
