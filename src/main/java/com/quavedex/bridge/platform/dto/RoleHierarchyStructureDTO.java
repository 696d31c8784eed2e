package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Role hierarchy structure record of the platform. The app handles it only as a type (API result and
 * request types) and reads none of its data, so it declares no fields of its own.
 */
public class RoleHierarchyStructureDTO extends BaseDTO implements Serializable{
	/**
	 * A fixed id keeps serialized forms readable when fields are added later.
	 */
	private static final long serialVersionUID = 1L;
}
