/*
 * Plain Serializable holder for one coupon record: its issue date, amounts, payment status and
 * list of coupon DTOs. It does no calculation of its own.
 */
package com.quavedex.utils;

import com.quavedex.bridge.platform.dto.IECouponDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance also writes ieCouponList, so the list and its IECouponDTO
 * elements must be serializable too, or writing throws NotSerializableException.
 */
public class CouponEntity implements Serializable {
    private int couponId;

    private Date issueDate;

    private Double totalAmount;

    /**
     * Stored as given; no code here derives it from totalAmount, so callers keep the two
     * consistent, e.g. 5.0 for a total of 100.0.
     */
    private Double fivePercentOfTotal;

    private String paymentStatus;

    private int recordId;

    private List<IECouponDTO> ieCouponList;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public List<IECouponDTO> getIeCouponList() {
        return ieCouponList;
    }

    public void setIeCouponList(List<IECouponDTO> ieCouponList) {
        this.ieCouponList = ieCouponList;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getFivePercentOfTotal() {
        return fivePercentOfTotal;
    }

    public void setFivePercentOfTotal(Double fivePercentOfTotal) {
        this.fivePercentOfTotal = fivePercentOfTotal;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }


}
