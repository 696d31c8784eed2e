package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * this class contain the details of OTP Service.
 */
public class OTPServiceDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The lower-case "o" prefix gives accessors such as getoTPKey. Property binding by accessor
     * name depends on that spelling.
     */
    private String oTPKey;

    /**
     * Integer wrapper, so null means unset. The unit is not fixed in this class.
     */
    private Integer oTPExpiryInterval;

    private Integer id;

    private String oTPValue;

    private String purpose;

    private List<OTPNotificationChannelDTO> oTPNotificationChannelList;

    /**
     * @return the oTPKey
     */
    public String getoTPKey() {
        return oTPKey;
    }

    /**
     * @param oTPKey
     *            the oTPKey to set
     */
    public void setoTPKey(String oTPKey) {
        this.oTPKey = oTPKey;
    }

    /**
     * @return the oTPExpiryInterval
     */
    public Integer getoTPExpiryInterval() {
        return oTPExpiryInterval;
    }

    /**
     * @param oTPExpiryInterval
     *            the oTPExpiryInterval to set
     */
    public void setoTPExpiryInterval(Integer oTPExpiryInterval) {
        this.oTPExpiryInterval = oTPExpiryInterval;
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
     * @return the oTPValue
     */
    public String getoTPValue() {
        return oTPValue;
    }

    /**
     * @param oTPValue
     *            the oTPValue to set
     */
    public void setoTPValue(String oTPValue) {
        this.oTPValue = oTPValue;
    }

    /**
     * @return the purpose
     */
    public String getPurpose() {
        return purpose;
    }

    /**
     * @param purpose
     *            the purpose to set
     */
    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * @return the oTPNotificationChannelList
     */
    public List<OTPNotificationChannelDTO> getoTPNotificationChannelList() {
        return oTPNotificationChannelList;
    }

    /**
     * @param oTPNotificationChannelList
     *            the oTPNotificationChannelList to set
     */
    public void setoTPNotificationChannelList(List<OTPNotificationChannelDTO> oTPNotificationChannelList) {
        this.oTPNotificationChannelList = oTPNotificationChannelList;
    }

    @Override
    public String toString() {
        return "OTPService{" + "oTPKey=" + oTPKey + ", oTPExpiryInterval=" + oTPExpiryInterval + ", id=" + id
                + ", oTPValue=" + oTPValue + ", purpose=" + purpose + ", oTPNotificationChannelList="
                + oTPNotificationChannelList + '}';
    }
}
