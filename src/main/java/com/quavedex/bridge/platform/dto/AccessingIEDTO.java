package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *  
 * Accessing Information Exchange DTO contains Information Exchange object which
 * is exported by other System & ParaPartner object which is accessing that
 * Information Exchange
 *  
 */

public class AccessingIEDTO extends PDPBaseDTO implements Serializable {
    /**
     * Fixed at 1L for serialization compatibility of this DTO.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The id is a BigDecimal while paraPartner is an Integer, so the two ids are not
     * interchangeable types.
     */
    private BigDecimal iEId;
    private Integer paraPartner;

    /** Information Exchange Id */
    public BigDecimal getiEId() {
        return iEId;
    }

    /** Information Exchange Id */
    public void setiEId(BigDecimal iEId) {
        this.iEId = iEId;
    }

    /** Para Partner Id */
    public Integer getParaPartner() {
        return paraPartner;
    }

    /** Para Partner Id */
    public void setParaPartner(Integer paraPartner) {
        this.paraPartner = paraPartner;
    }

}
