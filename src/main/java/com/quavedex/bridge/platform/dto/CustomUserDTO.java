package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * User as the custom APIs refer to it: id and login.
 */
public class CustomUserDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * equals stays object identity, so compare users by id or login explicitly.
	 */
	private Integer id;
	private String login;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	@Override
	public String toString() {
		return "CustomUserDTO [id=" + id + ", login=" + login + "]";
	}
}
