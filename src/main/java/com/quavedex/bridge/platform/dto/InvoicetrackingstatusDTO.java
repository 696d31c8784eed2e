/*
 * Serializable bean for one tracking status entry of an InvoicetrackerDTO: a global major status
 * type, a tenant-level minor status type and an id, each set and read directly.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class InvoicetrackingstatusDTO  extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private GlobalRefDataDTO statusMajorType;
	private Integer id;

	

	/**
	 * Set separately from statusMajorType; nothing here requires the two to belong together or
	 * both to be present.
	 */
	private TenantRefDataDTO statusMinorType;

	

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

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "Invoicetrackingstatus{" +
					
				"statusMajorType=" + statusMajorType +
				", statusMinorType=" + statusMinorType +
				", id=" + id +
				'}';
	}
}
