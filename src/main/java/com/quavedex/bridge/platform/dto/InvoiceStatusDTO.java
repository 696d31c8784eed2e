/*
 * Serializable bean pairing a global major status type with a tenant-specific minor status type,
 * plus an id. Accessors do plain field reads and writes, and toString concatenates all three
 * fields, printing null for unset ones.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class InvoiceStatusDTO extends BaseDTO  implements Serializable {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Nothing links the minor type to this major type; either may be set alone.
	 */
	private GlobalRefDataDTO statusMajorType;

	private TenantRefDataDTO statusMinorType;
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public GlobalRefDataDTO getStatusMajorType() {
		return statusMajorType;
	}

	public void setStatusMajorType(GlobalRefDataDTO statusMajorType) {
		this.statusMajorType = statusMajorType;
	}

	public TenantRefDataDTO getStatusMinorType() {
		return statusMinorType;
	}

	public void setStatusMinorType(TenantRefDataDTO statusMinorType) {
		this.statusMinorType = statusMinorType;
	}

	@Override
	public String toString() {
		return "InvoiceStatusDTO [statusMajorType=" + statusMajorType + ", statusMinorType=" + statusMinorType
				+ ", id=" + id + "]";
	}

	
	
	
}
