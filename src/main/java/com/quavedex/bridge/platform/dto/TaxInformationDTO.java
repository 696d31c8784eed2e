/*
 * Holds an hSNorSAC code string and three Double values, cGST, sGST and iGST, under an optional
 * id; the class does no arithmetic on them.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class TaxInformationDTO extends BaseDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String hSNorSAC;
    private Double cGST;
    private Double sGST;
    /**
     * Boxed Doubles may be null, and a caller that unboxes an unset rate gets a
     * NullPointerException.
     */
    private Double iGST;
    
  

    /**
     * Accessor names keep each field's lower-case first letter, as in getiGST and sethSNorSAC.
     */
    public Double getiGST() {
        return iGST;
    }

    public void setiGST(Double iGST) {
        this.iGST = iGST;
    }
    
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String gethSNorSAC() {
        return hSNorSAC;
    }

    public void sethSNorSAC(String hSNorSAC) {
        this.hSNorSAC = hSNorSAC;
    }

   
    public Double getcGST() {
        return cGST;
    }

    public void setcGST(Double cGST) {
        this.cGST = cGST;
    }

    public Double getsGST() {
        return sGST;
    }

    public void setsGST(Double sGST) {
        this.sGST = sGST;
    }
    

    @Override
    public String toString() {
        return "TaxInformation{" +
                "iGST=" + iGST +
                ", id=" + id +
                ", hSNorSAC=" + hSNorSAC +
                ", cGST=" + cGST +
                ", sGST=" + sGST +
                '}';
    }
}
