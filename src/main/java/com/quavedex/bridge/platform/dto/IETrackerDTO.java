package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.Date;

/**
 * One tracked point, with coordinates, a time, hours spent and links to the IE and a contract
 * version.
 */
public class IETrackerDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The latitude. */
    private Double latitude;

    /** The longitude. */
    private Double longitude;

    /** The id. */
    private Integer id;

    /** The tracked timestamp. */
    private Date trackedDateTime;

    /** The ie. */
    private LinkedBigDecimalDTO iE;

    /** The contract version. */
    private LinkedDTO contractVersion;

    /** The hoursspent. */
    private Double hoursSpent;

    /**
     * Gets the contract version.
     *
     * @return the contractVersion
     */
    public LinkedDTO getContractVersion() {
        return contractVersion;
    }

    /**
     * Sets the contract version.
     *
     * @param contractVersion
     *            the contractVersion to set
     */
    public void setContractVersion(LinkedDTO contractVersion) {
        this.contractVersion = contractVersion;
    }

    /**
     * Gets the hours spent.
     *
     * @return the hoursSpent
     */
    public Double getHoursSpent() {
        return hoursSpent;
    }

    /**
     * Sets the hours spent.
     *
     * @param hoursSpent
     *            the hoursSpent to set
     */
    public void setHoursSpent(Double hoursSpent) {
        this.hoursSpent = hoursSpent;
    }

    /**
     * Gets the latitude.
     *
     * @return the latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Sets the latitude.
     *
     * @param latitude
     *            the latitude to set
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Gets the longitude.
     *
     * @return the longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Sets the longitude.
     *
     * @param longitude
     *            the longitude to set
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gets the tracked timestamp.
     *
     * @return the trackedTimestamp
     */
    public Date getTrackedDateTime() {
        return trackedDateTime;
    }

    /**
     * Sets the tracked timestamp.
     *
     * @param trackedTimestamp
     *            the trackedTimestamp to set
     */
    public void setTrackedDateTime(Date trackedTimestamp) {
        this.trackedDateTime = trackedTimestamp;
    }

    /**
     * Gets the i E.
     *
     * @return the iE
     */
    public LinkedBigDecimalDTO getiE() {
        return iE;
    }

    /**
     * Sets the i E.
     *
     * @param iE
     *            the iE to set
     */
    public void setiE(LinkedBigDecimalDTO iE) {
        this.iE = iE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints every field. Coordinates print as Double text, and a missing coordinate prints as
        // "null".
        return "IETrackerDTO [latitude=" + latitude + ", longitude=" + longitude + ", id=" + id + ", trackedDateTime="
                + trackedDateTime + ", iE=" + iE +", contractVersion=" + contractVersion +", hoursSpent=" + hoursSpent +"]";
    }

}
