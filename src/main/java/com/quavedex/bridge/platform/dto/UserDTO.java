package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * User as the session set-up reads it: id, login and first name.
 */
public class UserDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Read-only: with no setters, these fields are filled only by reflection, as in
	 * deserialization, and stay null otherwise.
	 */
	private Integer id;
	private String firstName;
	private String login;
	public Integer getId() {
		return id;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLogin() {
		return login;
	}
	@Override
	public String toString() {
		return "UserDTO [id=" + id + ", firstName=" + firstName + ", login=" + login + "]";
	}
}
