package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Base of the authorization rules (AuthConditionalRuleDTO, AuthCustomRuleDTO) that an
 * AuthResponse carries. The app reads nothing of it, so it declares no fields of its own.
 */
public class AuthorizationRuleDTO extends BaseDTO implements Serializable {
	/**
	 * Declares no state; everything serialized comes from BaseDTO or a subclass.
	 */
	private static final long serialVersionUID = 1L;
}
