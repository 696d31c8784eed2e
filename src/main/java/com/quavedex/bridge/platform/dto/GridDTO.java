/*
 * Serializable description of a grid: id, name, code, entity type, a market percentage and related
 * location, landmark, grid system, region and city objects. It also holds a coordinate list, a
 * bounding box of four nullable Double bounds and a multi-language name list. Every field has a
 * plain getter and setter. Equality and hashing depend on id alone, so two grids with the same id
 * are interchangeable as map keys or set members whatever their other fields hold.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class GridDTO extends BaseDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String name;
	private String gridCode;
	private String entityType;
	private Double addressableMarketPercent;
	private AreaLatLongDTO location;
	private LandmarkDTO landmark;
	private GridSystemDTO gridSystem;
	private GridSystemRegionDTO gridSystemRegion;
	/**
	 * Stored and returned by reference; the list is neither copied nor checked for null or
	 * emptiness.
	 */
	private List<RegionCoordinateDTO> regionCoordinateList;
	private GlobalRefDataDTO city;
	/**
	 * The four bounds are set independently. No relation between min and max is enforced here, and
	 * any of them may be null.
	 */
	private Double minLatitude;
	private Double minLongitude;
	private Double maxLatitude;
	private Double maxLongitude;
	private List<MLTextDTO> nameMLList;
	/**
	 * Boxed Boolean, so it holds null as well as true or false. Following the field name, the
	 * accessors are getIsCityVerified and setIsCityVerified.
	 */
	private Boolean isCityVerified;
	

	public Integer getId() {
		return id;
	}

	public Boolean getIsCityVerified() {
		return isCityVerified;
	}

	public void setIsCityVerified(Boolean isCityVerified) {
		this.isCityVerified = isCityVerified;
	}

	

	public void setId(Integer id) {
		this.id = id;
	}

	public Double getAddressableMarketPercent() {
		return addressableMarketPercent;
	}

	public void setAddressableMarketPercent(Double addressableMarketPercent) {
		this.addressableMarketPercent = addressableMarketPercent;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public AreaLatLongDTO getLocation() {
		return location;
	}

	public void setLocation(AreaLatLongDTO location) {
		this.location = location;
	}

	public LandmarkDTO getLandmark() {
		return landmark;
	}

	public void setLandmark(LandmarkDTO landmark) {
		this.landmark = landmark;
	}

	public GridSystemRegionDTO getGridSystemRegion() {
		return gridSystemRegion;
	}

	public void setGridSystemRegion(GridSystemRegionDTO gridSystemRegion) {
		this.gridSystemRegion = gridSystemRegion;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GridSystemDTO getGridSystem() {
		return gridSystem;
	}

	public void setGridSystem(GridSystemDTO gridSystem) {
		this.gridSystem = gridSystem;
	}

	public String getGridCode() {
		return gridCode;
	}

	public void setGridCode(String gridCode) {
		this.gridCode = gridCode;
	}

	public List<RegionCoordinateDTO> getRegionCoordinateList() {
		return regionCoordinateList;
	}

	public void setRegionCoordinateList(List<RegionCoordinateDTO> regionCoordinateList) {
		this.regionCoordinateList = regionCoordinateList;
	}

	public Double getMinLatitude() {
		return minLatitude;
	}

	public void setMinLatitude(Double minLatitude) {
		this.minLatitude = minLatitude;
	}

	public Double getMinLongitude() {
		return minLongitude;
	}

	public void setMinLongitude(Double minLongitude) {
		this.minLongitude = minLongitude;
	}

	public Double getMaxLatitude() {
		return maxLatitude;
	}

	public void setMaxLatitude(Double maxLatitude) {
		this.maxLatitude = maxLatitude;
	}

	public Double getMaxLongitude() {
		return maxLongitude;
	}

	public void setMaxLongitude(Double maxLongitude) {
		this.maxLongitude = maxLongitude;
	}

	public List<MLTextDTO> getNameMLList() {
		return nameMLList;
	}

	public void setNameMLList(List<MLTextDTO> nameMLList) {
		this.nameMLList = nameMLList;
	}
	

	public GlobalRefDataDTO getCity() {
		return city;
	}

	public void setCity(GlobalRefDataDTO city) {
		this.city = city;
	}

	/**
	 * Only id feeds the hash, matching equals. For example, id 5 gives 31 * 1 + 5 = 36, and a null
	 * id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so an instance of a subclass is never equal to a plain GridDTO
		// even with the same id.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final GridDTO other = (GridDTO) obj;
		// Two grids whose ids are both null compare equal, so unsaved grids without ids collapse
		// together in hash-based collections.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the text from nested objects' own toString output, so it can be long. City and
	 * isCityVerified are not included.
	 */
	@Override
	public String toString() {
		return "GridDTO [id=" + id + ", name=" + name + ", gridCode=" + gridCode + ", entityType=" + entityType
				+ ", addressableMarketPercent=" + addressableMarketPercent + ", location=" + location + ", landmark="
				+ landmark + ", gridSystem=" + gridSystem + ", gridSystemRegion=" + gridSystemRegion
				+ ", regionCoordinateList=" + regionCoordinateList + ", minLatitude=" + minLatitude + ", minLongitude="
				+ minLongitude + ", maxLatitude=" + maxLatitude + ", maxLongitude=" + maxLongitude + ", nameMLList="
				+ nameMLList + "]";
	}
	
	

}
