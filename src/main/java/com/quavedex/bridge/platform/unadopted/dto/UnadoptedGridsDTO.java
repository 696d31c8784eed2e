package com.quavedex.bridge.platform.unadopted.dto;

import java.io.Serializable;

/**
 * Grids not yet adopted by any distribution node. The app handles it only as an API result
 * type and reads none of its data, so it declares no fields.
 */
public class UnadoptedGridsDTO implements Serializable{
	/**
	 * A fixed id keeps serialized forms readable if fields are added later.
	 */
	private static final long serialVersionUID = 1L;
}
