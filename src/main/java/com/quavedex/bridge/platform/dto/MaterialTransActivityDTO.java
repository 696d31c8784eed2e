/*
 * Describes one material transformation activity: the percentages used, value-added and wasted, a
 * risk figure, a duration and lead time, integer complexity, effort and benefit scores, a
 * sequence, tenant reference-data classifications, multilingual name and description lists, the
 * materials involved and nested sub-activities. Every field is a wrapper or reference type, so any
 * field may be null. No setter checks ranges or checks that the three percentages agree with each
 * other. Lists are stored by reference as passed in, so the sub-activity nesting goes only as deep
 * as callers build it.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class MaterialTransActivityDTO  extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A wrapper Double rather than double, so an unset value stays null instead of 0.0; unboxing a
     * null value in arithmetic throws NullPointerException.
     */
    private Double percentUsed;
    private String name;
    private Double percentValueAdd;
    private Double percentWasted;
    private String description;
    private Double risk;
    private String activityCode;
    private Integer id;
    private UOMValueDTO duration;
    private UOMValueDTO leadTime;
    /**
     * The accessors are named getmTAMaterialList and setmTAMaterialList and keep the field's
     * lowercase leading m, so property lookup by that field name matches them.
     */
    private List<MTAMaterialDTO> mTAMaterialList;
    /**
     * Per-language variants of the name and description. They sit beside the single name and
     * description strings, and nothing here keeps the two forms in step.
     */
    private List<MLTextDTO> descList;
    private List<MLTextDTO> nameList;
    /**
     * Each element is a separate DTO; this class neither links children back to this parent nor
     * orders them by sequence.
     */
    private List<SubMaterialTransActivityDTO> subMaterialTransActivityList;
    /**
     * A plain Integer; nothing here sorts activities by it or checks that sequences are unique.
     */
    private Integer sequence;
    private Integer complexity;
    private Integer effort;
    private Integer benefit;
    /**
     * These three tenant reference-data fields are stored as given and do not appear in toString's
     * output.
     */
    private TenantRefDataDTO maturityLevel;
    private TenantRefDataDTO n2f2;
    private TenantRefDataDTO booster;


    public Double getPercentUsed() {
        return percentUsed;
    }

    public void setPercentUsed(Double percentUsed) {
        this.percentUsed = percentUsed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPercentValueAdd() {
        return percentValueAdd;
    }

    public void setPercentValueAdd(Double percentValueAdd) {
        this.percentValueAdd = percentValueAdd;
    }

    public Double getPercentWasted() {
        return percentWasted;
    }

    public void setPercentWasted(Double percentWasted) {
        this.percentWasted = percentWasted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getRisk() {
        return risk;
    }

    public void setRisk(Double risk) {
        this.risk = risk;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UOMValueDTO getDuration() {
        return duration;
    }

    public void setDuration(UOMValueDTO duration) {
        this.duration = duration;
    }

    public UOMValueDTO getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(UOMValueDTO leadTime) {
        this.leadTime = leadTime;
    }

    public List<MTAMaterialDTO> getmTAMaterialList() {
        return mTAMaterialList;
    }

    public void setmTAMaterialList(List<MTAMaterialDTO> mTAMaterialList) {
        this.mTAMaterialList = mTAMaterialList;
    }

    public List<MLTextDTO> getDescList() {
        return descList;
    }

    public void setDescList(List<MLTextDTO> descList) {
        this.descList = descList;
    }

    public List<MLTextDTO> getNameList() {
        return nameList;
    }

    public void setNameList(List<MLTextDTO> nameList) {
        this.nameList = nameList;
    }

    public List<SubMaterialTransActivityDTO> getSubMaterialTransActivityList() {
        return subMaterialTransActivityList;
    }

    public void setSubMaterialTransActivityList(
            List<SubMaterialTransActivityDTO> subMaterialTransActivityList) {
        this.subMaterialTransActivityList = subMaterialTransActivityList;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getComplexity() {
        return complexity;
    }

    public void setComplexity(Integer complexity) {
        this.complexity = complexity;
    }

    public Integer getEffort() {
        return effort;
    }

    public void setEffort(Integer effort) {
        this.effort = effort;
    }

    public Integer getBenefit() {
        return benefit;
    }

    public void setBenefit(Integer benifit) {
        this.benefit = benifit;
    }

    public TenantRefDataDTO getMaturityLevel() {
        return maturityLevel;
    }

    public void setMaturityLevel(TenantRefDataDTO maturityLevel) {
        this.maturityLevel = maturityLevel;
    }

    public TenantRefDataDTO getN2f2() {
        return n2f2;
    }

    public void setN2f2(TenantRefDataDTO n2f2) {
        this.n2f2 = n2f2;
    }

    public TenantRefDataDTO getBooster() {
        return booster;
    }

    public void setBooster(TenantRefDataDTO booster) {
        this.booster = booster;
    }

    @Override
    public String toString() {
        // Joins the fields from percentUsed through benefit in declaration order. For example, an
        // object with only name set to Cut prints name=Cut and every other listed field as null.
        // Sub-activities print through their own toString, so the output grows with the depth of
        // the nesting.
        return "MaterialTransActivityDTO [percentUsed=" + percentUsed + ", name=" + name + ", percentValueAdd="
                + percentValueAdd + ", percentWasted=" + percentWasted + ", description=" + description + ", risk="
                + risk + ", activityCode=" + activityCode + ", id=" + id + ", duration=" + duration + ", leadTime="
                + leadTime + ", mTAMaterialList=" + mTAMaterialList + ", descList=" + descList + ", nameList="
                + nameList + ", subMaterialTransActivityList=" + subMaterialTransActivityList + ", sequence=" + sequence
                + ", complexity=" + complexity + ", effort=" + effort + ", benifit=" + benefit + "]";
    }

}
