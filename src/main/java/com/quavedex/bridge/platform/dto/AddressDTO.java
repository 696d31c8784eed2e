/*
 * Carries one postal address between the app and the platform as a plain bean. Each private field
 * has a getter and setter that store and return the reference as is, with no checks or copies.
 * City, state and country travel as reference data objects rather than text. toString prints only
 * the fields declared here, not the inherited ones.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Postal address with city, state and country as global reference data, the locality grids
 * it falls in and an optional latitude/longitude.
 */
public class AddressDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String addressLine1;
	private String addressLine2;
	private GlobalRefDataDTO city;
	private GlobalRefDataDTO country;
	/**
	 * Boxed so that null can mean the position is unknown. No range check is made, so a value
	 * outside -90 to 90 is kept as given.
	 */
	private Double latitude;
	/**
	 * The setter keeps the caller's list itself, so adding a grid to that list later also changes
	 * this address.
	 */
	private List<GridDTO> localityGrid;
	private Double longitude;
	/**
	 * Held as text, so a code such as 011002 keeps its leading zero, which an Integer would turn
	 * into 11002.
	 */
	private String pinCode;
	private GlobalRefDataDTO state;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getAddressLine1() {
		return addressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return addressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}
	public GlobalRefDataDTO getCity() {
		return city;
	}
	public void setCity(GlobalRefDataDTO city) {
		this.city = city;
	}
	public GlobalRefDataDTO getCountry() {
		return country;
	}
	public void setCountry(GlobalRefDataDTO country) {
		this.country = country;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public List<GridDTO> getLocalityGrid() {
		return localityGrid;
	}
	public void setLocalityGrid(List<GridDTO> localityGrid) {
		this.localityGrid = localityGrid;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public String getPinCode() {
		return pinCode;
	}
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
	public GlobalRefDataDTO getState() {
		return state;
	}
	public void setState(GlobalRefDataDTO state) {
		this.state = state;
	}
	@Override
	public String toString() {
		return "AddressDTO [id=" + id + ", addressLine1=" + addressLine1
				+ ", addressLine2=" + addressLine2 + ", city=" + city + ", country=" + country
				+ ", latitude=" + latitude + ", localityGrid=" + localityGrid
				+ ", longitude=" + longitude + ", pinCode=" + pinCode + ", state=" + state + "]";
	}
}
