/*
 * Links an actor and a tenant to a ledger with an access type, as a mutable bean whose equality
 * and hash depend only on id.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class LedgerUserDTO  extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private GlobalRefDataDTO accessType;
	private CustomTenantDTO tenant;
	private ActorDTO actor;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getAccessType() {
		return accessType;
	}

	public void setAccessType(GlobalRefDataDTO accessType) {
		this.accessType = accessType;
	}

	public CustomTenantDTO getTenant() {
		return tenant;
	}

	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}

	public ActorDTO getActor() {
		return actor;
	}

	public void setActor(ActorDTO actor) {
		this.actor = actor;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash is 31 plus the id's hash, so id 4 gives 35 and a null id gives 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LedgerUserDTO other = (LedgerUserDTO) obj;
		// Two users with null ids are equal whatever their tenant, actor or access type differ in,
		// and the getClass check above keeps subclasses from matching.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "LedgerUserDTO [id=" + id + ", accessType=" + accessType + ", tenant=" + tenant + ", actor=" + actor
				+ "]";
	}

	

}
