/*
 * Ties a person to a customer as a contact and lists the contact person type entries that apply.
 * Accessors store and return references without copies or checks. toString prints the person and
 * every type entry through their own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A contact person of a customer, with the contact person types that apply to it.
 */
public class CustomerContactPersonDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * May be null as well as empty, and the getter does not tell the two apart, so callers must
	 * check for null before looping.
	 */
	private List<ContactPersonTypeMapDTO> contactPersonTypeMapList;
	private PersonDTO person;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<ContactPersonTypeMapDTO> getContactPersonTypeMapList() {
		return contactPersonTypeMapList;
	}
	public void setContactPersonTypeMapList(List<ContactPersonTypeMapDTO> contactPersonTypeMapList) {
		this.contactPersonTypeMapList = contactPersonTypeMapList;
	}
	public PersonDTO getPerson() {
		return person;
	}
	public void setPerson(PersonDTO person) {
		this.person = person;
	}
	@Override
	public String toString() {
		return "CustomerContactPersonDTO [id=" + id
				+ ", contactPersonTypeMapList=" + contactPersonTypeMapList + ", person=" + person
				+ "]";
	}
}
