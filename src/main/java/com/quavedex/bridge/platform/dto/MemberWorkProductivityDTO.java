/*
 * Records one member's productivity for a work type: units served and hours per day as nullable
 * Doubles, the work type as global reference data, and an id. equals and hashCode look only at id,
 * with the same null handling and exact-class check as the member DTO, so records in a list or set
 * are told apart by id alone.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Contains the Member Work productivity object.
 */
public class MemberWorkProductivityDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Double unitsServed;
    private GlobalRefDataDTO workType;
    private Double hoursPerDay;

    public GlobalRefDataDTO getWorkType() {
        return workType;
    }

    public void setWorkType(GlobalRefDataDTO workType) {
        this.workType = workType;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the unitsServed
     */
    public Double getUnitsServed() {
        return unitsServed;
    }

    /**
     * @param unitsServed
     *            the unitsServed to set
     */
    public void setUnitsServed(Double unitsServed) {
        this.unitsServed = unitsServed;
    }

    /**
     * @return the hoursPerDay
     */
    public Double getHoursPerDay() {
        return hoursPerDay;
    }

    /**
     * @param hoursPerDay
     *            the hoursPerDay to set
     */
    public void setHoursPerDay(Double hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For id 12 the hash is 31+12 = 43; a null id yields 31, and all records with null ids
        // compare equal.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Using getClass rather than instanceof means no subclass instance ever equals one of this
        // class, which keeps equality symmetric.
        if (getClass() != obj.getClass())
            return false;
        MemberWorkProductivityDTO other = (MemberWorkProductivityDTO) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;

        return true;
    }

    @Override
    public String toString() {
        // Prints all four fields; workType prints through its own toString.
        return "MemberWorkProductivityDTO [id=" + id + ", unitsServed=" + unitsServed + ", workType=" + workType
                + ", hoursPerDay=" + hoursPerDay + "]";
    }

}
