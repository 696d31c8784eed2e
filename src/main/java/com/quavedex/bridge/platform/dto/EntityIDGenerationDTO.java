/*
 * Records, for an entity name and a TenantDTO, the last generated ID as a string and an ID
 * generation configuration kept as unparsed JSON text.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class EntityIDGenerationDTO extends BaseDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String entityName;
	/**
	 * This is held as a String rather than a number, so any ordering or arithmetic on it is left
	 * to the code that reads it.
	 */
	private String lastIDGenerated;
	private String iDGenConfigJSON;
	private TenantDTO tenant;
	
	public String getiDGenConfigJSON() {
		return iDGenConfigJSON;
	}
	public void setiDGenConfigJSON(String iDGenConfigJSON) {
		this.iDGenConfigJSON = iDGenConfigJSON;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public String getLastIDGenerated() {
		return lastIDGenerated;
	}
	public void setLastIDGenerated(String lastIDGenerated) {
		this.lastIDGenerated = lastIDGenerated;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	public TenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(TenantDTO tenant) {
		this.tenant = tenant;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Pairs are joined with a comma and no following space. This class overrides neither
		// equals nor hashCode.
		return "EntityIDGenerationDTO [iDGenConfigJSON = " + iDGenConfigJSON +  "," +
									  "entityName = " + entityName + "," +
									  "lastIDGenerated = " + lastIDGenerated + "," +
									  "id = " + id + "," +
									  "tenant = " + tenant +  "]";
	}
	
	
	
	
}
