/*
 * Carries one payout plan between layers: an id, name, code and description, a major type taken
 * from global reference data and a minor type taken from tenant-scoped reference data, and two
 * child lists for base-salary and commission entries. The class has no logic or validation, and
 * any field may be null. Each setter stores the reference it is given, so a list passed in stays
 * shared with the caller.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class IEPayoutPlanDTO extends BaseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String name;
    /**
     * Major and minor types use different reference-data types, so they are resolved from separate
     * sources.
     */
    private GlobalRefDataDTO planMajorType;
    private TenantRefDataDTO planMinorType;
	private String description;
    private String planCode;
    /**
     * No default is assigned, so these lists stay null until set. Callers must check for null
     * before iterating.
     */
    private List<IEPayoutBaseSalaryDTO> iEPayoutBaseSalaryList;
	private List<IEPayoutCommissionDTO> iEPayoutCommissionList;
	

	public TenantRefDataDTO getPlanMinorType() {
		return planMinorType;
	}

	public void setPlanMinorType(TenantRefDataDTO planMinorType) {
		this.planMinorType = planMinorType;
	}

	public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GlobalRefDataDTO getPlanMajorType() {
        return planMajorType;
    }

    public void setPlanMajorType(GlobalRefDataDTO planMajorType) {
        this.planMajorType = planMajorType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public List<IEPayoutBaseSalaryDTO> getiEPayoutBaseSalaryList() {
		return iEPayoutBaseSalaryList;
	}

	/**
	 * Stores the caller's list without copying it, so adding to that list later changes this plan.
	 */
	public void setiEPayoutBaseSalaryList(List<IEPayoutBaseSalaryDTO> iEPayoutBaseSalaryList) {
		this.iEPayoutBaseSalaryList = iEPayoutBaseSalaryList;
	}

	public List<IEPayoutCommissionDTO> getiEPayoutCommissionList() {
		return iEPayoutCommissionList;
	}

	public void setiEPayoutCommissionList(List<IEPayoutCommissionDTO> iEPayoutCommissionList) {
		this.iEPayoutCommissionList = iEPayoutCommissionList;
	}

	@Override
    public String toString() {
        // Each nested object and list prints through its own toString, and unset fields print as
        // "null".
        return "IEPayoutPlanDTO [planMinorType=" + planMinorType + ", id=" + id + ", name=" + name + ", planMajorType="
				+ planMajorType + ", description=" + description + ", planCode=" + planCode
				+ ", iEPayoutBaseSalaryList=" + iEPayoutBaseSalaryList + ", iEPayoutCommissionList="
				+ iEPayoutCommissionList + "]";
	}
}
