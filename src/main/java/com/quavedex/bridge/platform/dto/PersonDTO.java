/*
 * Gathers one person into a single object: an id, one PersonProfileDTO and six lists of child
 * records for addresses, bank details, contacts, education, family members and identifiers. Each
 * list is stored by reference, so a getter returns the live list and a setter replaces it whole.
 * The class builds no lists itself, so each list is null until set. toString walks the whole tree,
 * printing every child through its own toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A person with profile, addresses, contacts, bank details, identifiers, education and
 * family.
 */
public class PersonDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * List names differ in form: personAddresses and personContacts are plural, the others end in
	 * List; each getter and setter follows its field name exactly.
	 */
	private List<PersonAddressDTO> personAddresses;
	private List<PersonBankDetailDTO> personBankDetailList;
	private List<PersonContactDTO> personContacts;
	private List<PersonEducationDTO> personEducationList;
	private List<PersonFamilyDTO> personFamilyList;
	private List<PersonIdentifierDTO> personIdentifierList;
	/**
	 * The profile is a single object, not a list, unlike the other child records.
	 */
	private PersonProfileDTO personProfile;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public List<PersonAddressDTO> getPersonAddresses() {
		return personAddresses;
	}
	public void setPersonAddresses(List<PersonAddressDTO> personAddresses) {
		this.personAddresses = personAddresses;
	}
	public List<PersonBankDetailDTO> getPersonBankDetailList() {
		return personBankDetailList;
	}
	public void setPersonBankDetailList(List<PersonBankDetailDTO> personBankDetailList) {
		this.personBankDetailList = personBankDetailList;
	}
	public List<PersonContactDTO> getPersonContacts() {
		return personContacts;
	}
	public void setPersonContacts(List<PersonContactDTO> personContacts) {
		this.personContacts = personContacts;
	}
	public List<PersonEducationDTO> getPersonEducationList() {
		return personEducationList;
	}
	public void setPersonEducationList(List<PersonEducationDTO> personEducationList) {
		this.personEducationList = personEducationList;
	}
	public List<PersonFamilyDTO> getPersonFamilyList() {
		return personFamilyList;
	}
	public void setPersonFamilyList(List<PersonFamilyDTO> personFamilyList) {
		this.personFamilyList = personFamilyList;
	}
	public List<PersonIdentifierDTO> getPersonIdentifierList() {
		return personIdentifierList;
	}
	public void setPersonIdentifierList(List<PersonIdentifierDTO> personIdentifierList) {
		this.personIdentifierList = personIdentifierList;
	}
	public PersonProfileDTO getPersonProfile() {
		return personProfile;
	}
	public void setPersonProfile(PersonProfileDTO personProfile) {
		this.personProfile = personProfile;
	}
	@Override
	public String toString() {
		// Output can grow large, since it embeds each address, bank account, contact, education,
		// family and identifier entry.
		return "PersonDTO [id=" + id + ", personAddresses=" + personAddresses
				+ ", personBankDetailList=" + personBankDetailList
				+ ", personContacts=" + personContacts
				+ ", personEducationList=" + personEducationList
				+ ", personFamilyList=" + personFamilyList
				+ ", personIdentifierList=" + personIdentifierList
				+ ", personProfile=" + personProfile + "]";
	}
}
