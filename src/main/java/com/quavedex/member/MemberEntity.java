package com.quavedex.member;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of the member list: the local record id, the member's alias id, name, phone, ward (a
 * GridDTO as JSON) and the id of its IE on the server (0 until the member is synced).
 */
public class MemberEntity implements Serializable {
    private int recordId;

    /**
     * The alias id as text. recordId is the local key.
     */
    private String id;

    private String memberName;

    private String memPhone;

    /**
     * GridDTO JSON text, which must be parsed before the ward's fields can be read.
     */
    private String ward;

    /**
     * BigDecimal equals is scale-sensitive, so test for 0 with signum or compareTo. The value can
     * also be null.
     */
    private BigDecimal iEId;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemPhone() {
        return memPhone;
    }

    public void setMemPhone(String memPhone) {
        this.memPhone = memPhone;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public BigDecimal getiEId() {
        return iEId;
    }

    public void setiEId(BigDecimal iEId) {
        this.iEId = iEId;
    }
}
