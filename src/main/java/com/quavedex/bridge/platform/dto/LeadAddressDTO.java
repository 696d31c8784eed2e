/*
 * Serializable bean attaching an address to a lead: an id, a global address-type reference and a
 * nested AddressDTO, all stored and returned by reference without checks. toString prints the
 * three fields, with nested objects printed through their own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class LeadAddressDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;

    private Integer id;

	private GlobalRefDataDTO leadAddressType;

	private AddressDTO address;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getLeadAddressType() {
		return leadAddressType;
	}

	public void setLeadAddressType(GlobalRefDataDTO leadAddressType) {
		this.leadAddressType = leadAddressType;
	}

	public AddressDTO getAddress() {
		return address;
	}

	public void setAddress(AddressDTO address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return "LeadAddressDTO [id=" + id + ", leadAddressType=" + leadAddressType + ", address=" + address + "]";
	}

	
}
