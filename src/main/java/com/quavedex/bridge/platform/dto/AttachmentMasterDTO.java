/*
 * Holds attachment settings for one entity name: an id, a size limit and a string of supported
 * formats. Beyond getters and setters, equals and hashCode both use all four fields, so instances
 * work as keys in hash-based collections as long as no field changes while stored.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class AttachmentMasterDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive int, so it defaults to 0 and cannot be null; equals compares it with != and
	 * hashCode adds it directly.
	 */
	private int id;
	private String entityName;
	/**
	 * Boxed, so null means no limit value was set; equals and hashCode treat null as a value of
	 * its own.
	 */
	private Integer sizeLimit;
	private String supportedFormats;
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	
	/** 
	 * @return the entityName
	 */
	public String getEntityName() {
		return entityName;
	}
	/**
	 * @param entityName the entityName to set
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	
	/**
	 * @return the sizeLimit
	 */
	public Integer getSizeLimit() {
		return sizeLimit;
	}
	/**
	 * @param sizeLimit the sizeLimit to set
	 */
	public void setSizeLimit(Integer sizeLimit) {
		this.sizeLimit = sizeLimit;
	}
	/**
	 * @return the supportedFormats
	 */
	public String getSupportedFormats() {
		return supportedFormats;
	}
	/**
	 * @param supportedFormats the supportedFormats to set
	 */
	public void setSupportedFormats(String supportedFormats) {
		this.supportedFormats = supportedFormats;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Standard 31-multiplier combination; for id 5 and all other fields null: 1 becomes 31,
		// then 31*31+5 = 966, then 966*31 = 29946, then 29946*31 = 928326.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((entityName == null) ? 0 : entityName.hashCode());
		result = prime * result + id;
		result = prime * result + ((sizeLimit == null) ? 0 : sizeLimit.hashCode());
		result = prime * result + ((supportedFormats == null) ? 0 : supportedFormats.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals an AttachmentMasterDTO even with
		// identical fields.
		if (getClass() != obj.getClass())
			return false;
		AttachmentMasterDTO other = (AttachmentMasterDTO) obj;
		// Null-safe check: two null entity names count as equal, one null against a non-null does
		// not.
		if (entityName == null) {
			if (other.entityName != null)
				return false;
		} else if (!entityName.equals(other.entityName))
			return false;
		if (id != other.id)
			return false;
		if (sizeLimit == null) {
			if (other.sizeLimit != null)
				return false;
		} else if (!sizeLimit.equals(other.sizeLimit))
			return false;
		if (supportedFormats == null) {
			if (other.supportedFormats != null)
				return false;
		} else if (!supportedFormats.equals(other.supportedFormats))
			return false;
		return true;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AttachmentMasterDTO [id = " + this.id + ",entityName = " + this.entityName + ",sizeLimit = " + this.sizeLimit
				+ ",supportedFormats = " + this.supportedFormats + "]";
	}
	
	
}
