/*
 * Records one change of supervisor: a LinkedDTO for the predecessive supervisor, one for the
 * successive supervisor, and a Date for the successive supervisor, under an optional id.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;

public class SupervisorHistoryDTO extends BaseDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * Keeps the caller's mutable Date instance, so changing that Date later also changes this
     * record.
     */
    private Date successiveSupervisorDateTime;
    private LinkedDTO successiveSupervisor;
    /**
     * Set separately from successiveSupervisor; the two can be null independently, so an entry may
     * name only one side.
     */
    private LinkedDTO predecessiveSupervisor;
    
    public Date getSuccessiveSupervisorDateTime() {
        return successiveSupervisorDateTime;
    }

    public void setSuccessiveSupervisorDateTime(Date successiveSupervisorDateTime) {
        this.successiveSupervisorDateTime = successiveSupervisorDateTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
    public LinkedDTO getSuccessiveSupervisor() {
        return successiveSupervisor;
    }

    public void setSuccessiveSupervisor(LinkedDTO successiveSupervisor) {
        this.successiveSupervisor = successiveSupervisor;
    }

    public LinkedDTO getPredecessiveSupervisor() {
        return predecessiveSupervisor;
    }

    public void setPredecessiveSupervisor(LinkedDTO predecessiveSupervisor) {
        this.predecessiveSupervisor = predecessiveSupervisor;
    }
    
    @Override
    public String toString() {
        // The output starts with SupervisorHistory{ and prints the Date in its own toString
        // format.
        return "SupervisorHistory{" +
                "successiveSupervisorDateTime=" + successiveSupervisorDateTime +
                ", id=" + id +
                ", successiveSupervisor=" + successiveSupervisor +
                ", predecessiveSupervisor=" + predecessiveSupervisor +
                '}';
    }

}
