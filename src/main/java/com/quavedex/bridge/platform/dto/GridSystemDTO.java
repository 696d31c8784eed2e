/*
 * Describes a grid system with a string code and entity type, a distribution strategy taken from
 * global reference data and an edge length held as a UOMValueDTO. Only the code can be read back
 * through a getter; the other fields are set and appear only in toString.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Grid system that locality grids belong to: its code, entity type, distribution strategy
 * and edge length.
 */
public class GridSystemDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String code;
	private GlobalRefDataDTO distributionStrategy;
	/**
	 * Edge length is kept as a UOMValueDTO object rather than a bare number.
	 */
	private UOMValueDTO edgeLength;
	private String entityType;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDistributionStrategy(GlobalRefDataDTO distributionStrategy) {
		this.distributionStrategy = distributionStrategy;
	}
	public void setEdgeLength(UOMValueDTO edgeLength) {
		this.edgeLength = edgeLength;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	@Override
	public String toString() {
		return "GridSystemDTO [code=" + code + ", distributionStrategy=" + distributionStrategy
				+ ", edgeLength=" + edgeLength + ", entityType=" + entityType + "]";
	}
}
