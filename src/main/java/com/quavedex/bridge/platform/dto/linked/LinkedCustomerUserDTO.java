package com.quavedex.bridge.platform.dto.linked;

import java.io.Serializable;

/**
 * Reference to a customer's user. The app handles it only as a type and reads none of its
 * data, so it declares no fields.
 */
public class LinkedCustomerUserDTO implements Serializable{
	/**
	 * Unlike the platform DTOs, this extends no BaseDTO. The fixed id keeps its serialized form
	 * stable.
	 */
	private static final long serialVersionUID = 1L;
}
