/*
 * Records that a role was mapped to a user, with the time it was mapped, the time it was removed
 * and a numeric status; it does not extend BaseDTO.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.Date;

public class UserRoleMapDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer id;
	/**
	 * Date objects are mutable and the getters return the stored instance, so changing a returned
	 * Date changes this mapping.
	 */
	private Date mappedAt;
	private Date removedAt;
	/**
	 * Primitive int, so it defaults to 0 and can never be null, unlike the boxed id.
	 */
	private int userRoleMapStatusId;
	private RoleDTO role;
	private UserDTO user;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Date getMappedAt() {
		return mappedAt;
	}
	public void setMappedAt(Date mappedAt) {
		this.mappedAt = mappedAt;
	}
	public Date getRemovedAt() {
		return removedAt;
	}
	public void setRemovedAt(Date removedAt) {
		this.removedAt = removedAt;
	}
	public int getUserRoleMapStatusId() {
		return userRoleMapStatusId;
	}
	public void setUserRoleMapStatusId(int userRoleMapStatusId) {
		this.userRoleMapStatusId = userRoleMapStatusId;
	}
	public RoleDTO getRole() {
		return role;
	}
	public void setRole(RoleDTO role) {
		this.role = role;
	}
	public UserDTO getUser() {
		return user;
	}
	public void setUser(UserDTO user) {
		this.user = user;
	}
	/**
	 * Dates print through Date.toString, which uses the JVM default time zone.
	 */
	@Override
	public String toString() {
		return "UserRoleMapDTO [id = " + id + ",mappedAt = " + mappedAt + ",removedAt = " + removedAt
				+ ",userRoleMapStatusId = " + userRoleMapStatusId + ",role = " + role + ",user = " + user + "]";
	}	
	
}
