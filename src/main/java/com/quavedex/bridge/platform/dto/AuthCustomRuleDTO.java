/*
 * Adds one free-form customRule string to AuthorizationRuleDTO and bases equality, hashing and
 * printing on that string.
 */
package com.quavedex.bridge.platform.dto;

/**
 * @category This class contains the DTO for Authorization Custom Rule
 *
 */

public class AuthCustomRuleDTO extends AuthorizationRuleDTO {

	private static final long serialVersionUID = 1L;

	private String customRule;

	public String getCustomRule() {
		return customRule;
	}

	public void setCustomRule(String customRule) {
		this.customRule = customRule;
	}

	@Override
	public int hashCode() {
		// Only customRule feeds the hash, so it matches equals, which also ignores inherited
		// fields.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((customRule == null) ? 0 : customRule.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact class, so a subclass or the parent type never compares equal.
		if (getClass() != obj.getClass())
			return false;
		AuthCustomRuleDTO other = (AuthCustomRuleDTO) obj;
		if (customRule == null) {
			if (other.customRule != null)
				return false;
		} else if (!customRule.equals(other.customRule))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints only customRule; inherited fields do not appear.
		return "AuthCustomRuleDTO [customRule=" + customRule + "]";
	}
	
}
