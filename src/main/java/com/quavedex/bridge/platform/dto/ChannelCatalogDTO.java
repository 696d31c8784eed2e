/*
 * Groups three lists about product classification into one container with getter/setter pairs: the
 * classifications, their hierarchy entries and their specs. Unlike the other types here it neither
 * extends BaseDTO nor implements Serializable. It keeps Object's toString, so logging it prints
 * only the class name and a hash code.
 */
package com.quavedex.bridge.platform.dto;

import java.util.List;

public class ChannelCatalogDTO {

	/**
	 * The three lists are independent fields, and nothing here checks that hierarchy or spec
	 * entries match entries in this classification list.
	 */
	private List<ProductClassificationDTO> productClassificationList;
	
	private List<ProductClassificationHierarchyDTO> productClassificationHierarchyList;
	
	private List<ProductClassificationSpecDTO> productClassificationSpecList;
	
	public List<ProductClassificationDTO> getProductClassificationList() {
		return productClassificationList;
	}

	public void setProductClassificationList(
			List<ProductClassificationDTO> productClassificationList) {
		this.productClassificationList = productClassificationList;
	}

	public List<ProductClassificationHierarchyDTO> getProductClassificationHierarchyList() {
		return productClassificationHierarchyList;
	}

	public void setProductClassificationHierarchyList(
			List<ProductClassificationHierarchyDTO> productClassificationHierarchyList) {
		this.productClassificationHierarchyList = productClassificationHierarchyList;
	}

	public List<ProductClassificationSpecDTO> getProductClassificationSpecList() {
		return productClassificationSpecList;
	}

	public void setProductClassificationSpecList(
			List<ProductClassificationSpecDTO> productClassificationSpecList) {
		this.productClassificationSpecList = productClassificationSpecList;
	}

}
