package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Trader contact person record of the platform. The app handles it only as a type (API results and
 * fields of other DTOs) and reads none of its data, so it declares no fields of its own.
 */
public class TraderContactPersonDTO extends BaseDTO implements Serializable{
	/**
	 * Set explicitly so that adding fields later leaves serialized data readable.
	 */
	private static final long serialVersionUID = 1L;
}
