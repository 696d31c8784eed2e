/*
 * Describes one distribution node: its name and description, a major type held as GlobalRefDataDTO
 * and a minor type held as TenantRefDataDTO, a manager, assigned users, facilities, serving grids
 * and assets. It also holds LinkedDTO references to product SKUs, inventory and a parent node. The
 * parent is held as a LinkedDTO reference rather than as a full DistributionNodeDTO. Equality and
 * hashing use the Integer id only, while toString prints every field, including each nested list.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class DistributionNodeDTO extends BaseDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String name;
	private GlobalRefDataDTO majorType;
	private TenantRefDataDTO minorType;
	private ActorDTO manager;	
	private List<CustomUserDTO> userList;
	private String description;	
	private List<LinkedBigDecimalDTO> iEList;
	private List<LinkedDTO> productSKUList;
	private List<DistributionFacilityDTO> distributionFacilityList;
	private CustomTenantDTO tenant;	
	private LinkedDTO inventory;
	private LinkedDTO parentNode;
	/**
	 * Every list field is kept by reference: setters store the caller's list and getters hand back
	 * that same list, so edits made through either side are visible to both.
	 */
	private List<DistributionNodeServingGridDTO> distributionNodeServingGridList;
	private List<DNAssetDTO> dNAssetList;
	
	public List<DNAssetDTO> getdNAssetList() {
		return dNAssetList;
	}
	public void setdNAssetList(List<DNAssetDTO> dNAssetList) {
		this.dNAssetList = dNAssetList;
	}
	public GlobalRefDataDTO getMajorType() {
		return majorType;
	}
	public void setMajorType(GlobalRefDataDTO majorType) {
		this.majorType = majorType;
	}
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name=name;
	}

	
	public TenantRefDataDTO getMinorType() {
		return minorType;
	}
	public void setMinorType(TenantRefDataDTO minorType) {
		this.minorType = minorType;
	}
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
	
	
	public List<CustomUserDTO> getUserList() {
		return userList;
	}
	public void setUserList(List<CustomUserDTO> userList) {
		this.userList = userList;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<LinkedDTO> getProductSKUList() {
		return productSKUList;
	}
	public List<LinkedBigDecimalDTO> getiEList() {
		return iEList;
	}
	public void setiEList(List<LinkedBigDecimalDTO> iEList) {
		this.iEList = iEList;
	}
	public void setProductSKUList(List<LinkedDTO> productSKUList) {
		this.productSKUList = productSKUList;
	}
	public List<DistributionFacilityDTO> getDistributionFacilityList() {
		return distributionFacilityList;
	}
	public void setDistributionFacilityList(
			List<DistributionFacilityDTO> distributionFacilityList) {
		this.distributionFacilityList = distributionFacilityList;
	}
	public CustomTenantDTO getTenant() {
		return tenant;
	}
	public void setTenant(CustomTenantDTO tenant) {
		this.tenant = tenant;
	}
	public LinkedDTO getInventory() {
		return inventory;
	}
	public void setInventory(LinkedDTO inventory) {
		this.inventory = inventory;
	}
	
	public LinkedDTO getParentNode() {
		return parentNode;
	}
	public void setParentNode(LinkedDTO parentNode) {
		this.parentNode = parentNode;
	}
	public ActorDTO getManager() {
		return manager;
	}
	public void setManager(ActorDTO manager) {
		this.manager = manager;
	}
	
	public List<DistributionNodeServingGridDTO> getDistributionNodeServingGridList() {
		return distributionNodeServingGridList;
	}
	public void setDistributionNodeServingGridList(
			List<DistributionNodeServingGridDTO> distributionNodeServingGridList) {
		this.distributionNodeServingGridList = distributionNodeServingGridList;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash is 31 + id.hashCode(). Id 12 gives 43 and a null id gives 31, which keeps it
		// consistent with the id-only equals below.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because this compares getClass, a subclass with the same id never equals this node.
		if (getClass() != obj.getClass())
			return false;
		DistributionNodeDTO other = (DistributionNodeDTO) obj;
		// Two nodes that both lack an id count as equal and share hash 31, so several unsaved
		// nodes put into a HashSet collapse into one entry.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The string is built from every field, so the toString of each nested DTO and list
		// element runs too. A node with large user, facility or grid lists yields a long string.
		return "DistributionNodeDTO [id=" + id + ", name=" + name
				+ ", majorType=" + majorType + ", minorType=" + minorType
				+ ", manager=" + manager + ", userList=" + userList
				+ ", description=" + description + ", iEList=" + iEList
				+ ", productSKUList=" + productSKUList
				+ ", distributionFacilityList=" + distributionFacilityList
				+ ", tenant=" + tenant + ", inventory=" + inventory
				+ ", parentNode=" + parentNode
				+ ", distributionNodeServingGridList="
				+ distributionNodeServingGridList + ", dNAssetList="
				+ dNAssetList + "]";
	}


}
