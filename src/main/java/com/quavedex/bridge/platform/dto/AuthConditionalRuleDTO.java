package com.quavedex.bridge.platform.dto;

/**
 * @category This class contains the DTO for Authorization Conditional Rule
 *
 */

public class AuthConditionalRuleDTO extends AuthorizationRuleDTO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The condition is held as plain text; nothing here parses or checks it.
	 */
	private String conditionStatement;

	public String getConditionStatement() {
		return conditionStatement;
	}

	public void setConditionStatement(String conditionStatement) {
		this.conditionStatement = conditionStatement;
	}

}
