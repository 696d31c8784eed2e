package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * IEServingAreaDTO
 * 
 *
 */
public class IEServingAreaDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private ServingAreaDTO servingarea;	

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the servingarea
	 */
	public ServingAreaDTO getServingarea() {
		return servingarea;
	}

	/**
	 * @param servingarea
	 *            the servingarea to set
	 */
	public void setServingarea(ServingAreaDTO servingarea) {
		this.servingarea = servingarea;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "IEServingAreaDTO [id=" + id + ", servingarea=" + servingarea + "]";
	}
}
