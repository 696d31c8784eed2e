/*
 * Records one QC inspection result against a linked item. It holds the inspection status as a
 * Double, the inspection date, the inspecting actor, an id and a numeric tenant, with plain
 * accessors and a string form.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;

public class QCOLIResponseDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
    private Double qCStatus;
    /**
     * java.util.Date is mutable and the getter hands back this same object, so a caller that
     * changes the returned date changes this record too.
     */
    private Date inspectedOn;
    private LinkedDTO oLI;
    private Integer tenant;
    private ActorDTO inspectedBy;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getqCStatus() {
        return qCStatus;
    }

    public void setqCStatus(Double qCStatus) {
        this.qCStatus = qCStatus;
    }

    public Date getInspectedOn() {
        return inspectedOn;
    }

    public void setInspectedOn(Date inspectedOn) {
        this.inspectedOn = inspectedOn;
    }

    public LinkedDTO getoLI() {
        return oLI;
    }

    public void setoLI(LinkedDTO oLI) {
        this.oLI = oLI;
    }

    public Integer getTenant() {
        return tenant;
    }

    public void setTenant(Integer tenant) {
        this.tenant = tenant;
    }

    public ActorDTO getInspectedBy() {
        return inspectedBy;
    }

    public void setInspectedBy(ActorDTO inspectedBy) {
        this.inspectedBy = inspectedBy;
    }

	@Override
	public String toString() {
		// Labels the output QCOLIResponse, and all six fields appear in it in declaration order.
		return "QCOLIResponse{" +
				"id=" + id +
				", qCStatus=" + qCStatus +
				", inspectedOn=" + inspectedOn +
				", oLI=" + oLI +
				", tenant=" + tenant +
				", inspectedBy=" + inspectedBy +
				'}';
	}
}
