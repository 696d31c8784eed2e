package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Base of the para-partner DTOs (AccessingIEDTO, ParaPartnerDTO); it does not extend BaseDTO. The
 * app reads nothing of it, so it declares no fields.
 */
public class PDPBaseDTO implements Serializable {
	/**
	 * Kept at 1L; subclasses still declare their own UIDs.
	 */
	private static final long serialVersionUID = 1L;
}
