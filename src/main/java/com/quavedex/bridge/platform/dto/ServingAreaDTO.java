/*
 * Describes a serving area by id, postal code and landmark, and gives it value equality. Two
 * instances are equal when all three fields match, with null matching null, and hashCode combines
 * the same three fields so that equal objects hash alike.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class ServingAreaDTO extends BaseDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private Integer id;
    private String pinCode;              //postal code
    private String landmark;
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getPinCode() {
        return pinCode;
    }
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
    public String getLandmark() {
        return landmark;
    }
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }
    @Override
    public String toString() {
        return "IEServingAreaDTO [id=" + id + ", pinCode=" + pinCode + ", landmark=" + landmark + "]";
    }
    @Override
    public int hashCode() {
	// Folds the fields with the usual 31 multiplier: for id 5 with null landmark and pinCode,
	// 31*1+5=36, then 36*31=1116, then 1116*31=34596.
	final int prime = 31;
	int result = 1;
	result = prime * result + ((id == null) ? 0 : id.hashCode());
	result = prime * result + ((landmark == null) ? 0 : landmark.hashCode());
	result = prime * result + ((pinCode == null) ? 0 : pinCode.hashCode());
	return result;
    }
    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	// Comparing exact classes means a subclass instance never equals a ServingAreaDTO, even when
	// the fields match.
	if (getClass() != obj.getClass())
	    return false;
	ServingAreaDTO other = (ServingAreaDTO) obj;
	if (id == null) {
	    if (other.id != null)
		return false;
	} else if (!id.equals(other.id))
	    return false;
	if (landmark == null) {
	    if (other.landmark != null)
		return false;
	} else if (!landmark.equals(other.landmark))
	    return false;
	if (pinCode == null) {
	    if (other.pinCode != null)
		return false;
	} else if (!pinCode.equals(other.pinCode))
	    return false;
	return true;
    }

   
    
}
