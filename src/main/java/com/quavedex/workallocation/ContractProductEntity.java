package com.quavedex.workallocation;

import com.quavedex.bridge.platform.dto.OLIWorkPackageDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable row for one product of a contract on the work allocation screens: the product, the
 * bridge order of its contract version and the work packages already set on its order line item.
 */
public class ContractProductEntity implements Serializable {

	private String productName;
	private Integer productSkuId;
	/**
	 * WorkAllocationHome stores the bridge order id as text, or "" when the contract version has
	 * none.
	 */
	private String bridgeOrder;
	/**
	 * Null until set. WorkAllocationHome sets it true exactly when wrkPackageId is non-empty.
	 */
	private Boolean teamAssigned;
	/**
	 * This entity travels as an Intent extra, so OLIWorkPackageDTO has to be Serializable too.
	 */
	private List<OLIWorkPackageDTO> wrkPackageId;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getProductSkuId() {
		return productSkuId;
	}

	public void setProductSkuId(Integer productSkuId) {
		this.productSkuId = productSkuId;
	}

	public String getBridgeOrder() {
		return bridgeOrder;
	}

	public void setBridgeOrder(String bridgeOrder) {
		this.bridgeOrder = bridgeOrder;
	}

	public Boolean getTeamAssigned() {
		return teamAssigned;
	}

	public void setTeamAssigned(Boolean teamAssigned) {
		this.teamAssigned = teamAssigned;
	}

	public List<OLIWorkPackageDTO> getWrkPackageId() {
		return wrkPackageId;
	}

	public void setWrkPackageId(List<OLIWorkPackageDTO> wrkPackageId) {
		this.wrkPackageId = wrkPackageId;
	}
}
