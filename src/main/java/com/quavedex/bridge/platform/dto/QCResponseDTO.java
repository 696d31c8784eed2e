/*
 * Records a QC inspection of a linked inventory line item: when it happened, which actor inspected
 * it, the status as a Double, an id and a numeric tenant. It has plain accessors and a string
 * form.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;

public class QCResponseDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The getter returns this same Date object, so changing the returned value alters the record.
	 */
	private Date inspectedOn;
    private Integer id;
    private ActorDTO inspectedBy;
    private Double qCStatus;
    private LinkedDTO inventoryLineItem;
    private Integer tenant;

    public Date getInspectedOn() {
        return inspectedOn;
    }

    public void setInspectedOn(Date inspectedOn) {
        this.inspectedOn = inspectedOn;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ActorDTO getInspectedBy() {
        return inspectedBy;
    }

    public void setInspectedBy(ActorDTO inspectedBy) {
        this.inspectedBy = inspectedBy;
    }

    public LinkedDTO getInventoryLineItem() {
        return inventoryLineItem;
    }

    public void setInventoryLineItem(LinkedDTO inventoryLineItem) {
        this.inventoryLineItem = inventoryLineItem;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public Double getqCStatus() {
        return qCStatus;
    }

    public void setqCStatus(Double qCStatus) {
        this.qCStatus = qCStatus;
    }

	@Override
	public String toString() {
		// Labels the output QCResponse and writes the inspection date, id, inspector, line item
		// and tenant through plain concatenation, so nulls appear as null.
		return "QCResponse{" +
				"inspectedOn=" + inspectedOn +
				", id=" + id +
				", inspectedBy=" + inspectedBy +
				", inventoryLineItem=" + inventoryLineItem +
				", tenant=" + tenant +
				'}';
	}
}
