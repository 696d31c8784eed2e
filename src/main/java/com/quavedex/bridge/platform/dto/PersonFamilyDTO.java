/*
 * Describes one family member with an id, a name, an age, an education level as free text, a
 * ContactDTO and a relationship from global reference data. PersonDTO keeps a list of these. All
 * six fields can be read and written, and none is checked.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A family member of a person: name, age, relationship, education level and contact.
 */
public class PersonFamilyDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	/**
	 * Boxed Integer, so an unknown age stays null; nothing limits its range.
	 */
	private Integer age;
	private ContactDTO contact;
	private String educationLevel;
	private String memberName;
	/**
	 * The relationship kind is a GlobalRefDataDTO entry rather than free text, so its code and
	 * label come from reference data.
	 */
	private GlobalRefDataDTO relationship;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public ContactDTO getContact() {
		return contact;
	}
	public void setContact(ContactDTO contact) {
		this.contact = contact;
	}
	public String getEducationLevel() {
		return educationLevel;
	}
	public void setEducationLevel(String educationLevel) {
		this.educationLevel = educationLevel;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public GlobalRefDataDTO getRelationship() {
		return relationship;
	}
	public void setRelationship(GlobalRefDataDTO relationship) {
		this.relationship = relationship;
	}
	@Override
	public String toString() {
		return "PersonFamilyDTO [id=" + id + ", age=" + age + ", contact=" + contact
				+ ", educationLevel=" + educationLevel + ", memberName=" + memberName
				+ ", relationship=" + relationship + "]";
	}
}
