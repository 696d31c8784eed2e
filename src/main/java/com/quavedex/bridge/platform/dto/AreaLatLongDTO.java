package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Holds a rectangle as its north-east and south-west corners; the code does not check that the
 * corners are ordered or within coordinate ranges.
 */
public class AreaLatLongDTO extends BaseDTO implements Serializable{


	private static final long serialVersionUID = 1L;
	private Double ne_Longitude;
	 
	private Double ne_Latitude;
	private Double sw_Latitude;
	private Integer id;
	private Double sw_Longitude;
	
	
	
	
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * @return the ne_Longitude
	 */
	
	 
	public Double getNe_Longitude() {
		return ne_Longitude;
	}
	/**
	 * @param ne_Longitude the ne_Longitude to set
	 */
	
	 
	public void setNe_Longitude(Double ne_Longitude) {
		this.ne_Longitude = ne_Longitude;
	}
	/**
	 * @return the ne_Latitude
	 */
	
	 
	public Double getNe_Latitude() {
		return ne_Latitude;
	}
	/**
	 * @param ne_Latitude the ne_Latitude to set
	 */
	
	 
	public void setNe_Latitude(Double ne_Latitude) {
		this.ne_Latitude = ne_Latitude;
	}
	/**
	 * @return the sw_Latitude
	 */
	
	 
	public Double getSw_Latitude() {
		return sw_Latitude;
	}
	/**
	 * @param sw_Latitude the sw_Latitude to set
	 */
	
	 
	public void setSw_Latitude(Double sw_Latitude) {
		this.sw_Latitude = sw_Latitude;
	}
	/**
	 * @return the sw_Longitude
	 */
	
	 
	public Double getSw_Longitude() {
		return sw_Longitude;
	}
	/**
	 * @param sw_Longitude the sw_Longitude to set
	 */
	
 
	public void setSw_Longitude(Double sw_Longitude) {
		this.sw_Longitude = sw_Longitude;
	}
	
	 /**
	  * Hash and equality use only id, so two areas with different corners but the same id are
	  * equal, and all unsaved areas with a null id are equal to each other.
	  */
	 @Override
	 public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + ((id == null) ? 0 : id.hashCode());
			return result;
		}
	 @Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AreaLatLongDTO other = (AreaLatLongDTO) obj;
			// A null id matches only another null id.
			if (id == null)
			{
				if (other.id != null)
					return false;
			}
			else if (!id.equals(other.id))
				return false;
			return true;
		}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AreaLatLongDTO [nE_Longitude=" + ne_Longitude + ", nE_Latitude=" + ne_Latitude + ", sW_Latitude="
				+ sw_Latitude + ", id=" + id + ", sW_Longitude=" + sw_Longitude + "]";
	}
	
	
	
}
