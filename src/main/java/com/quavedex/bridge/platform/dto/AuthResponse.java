/*
 * Holds the outcome of an authorization check: a three-valued result, a reason text, a winning
 * rule, a conditional rule and the full rule list. It is a plain Serializable holder without
 * equals, hashCode or toString overrides.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * @category This class holds the response for result of authorization
 *
 */

public class AuthResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private AuthResult result;

	/**
	 * Three outcomes instead of a boolean so a CONDITIONAL result can be returned; the result
	 * field stays null until set.
	 */
	public enum AuthResult {
		TRUE, FALSE, CONDITIONAL
	}

	private String resultReason;

	private AuthorizationRuleDTO winningRule;

	/**
	 * Typed as AuthConditionalRuleDTO, so only that subtype fits here, whereas winningRule accepts
	 * any AuthorizationRuleDTO.
	 */
	private AuthConditionalRuleDTO conditionalRule;
	
	private List<AuthorizationRuleDTO> allRules;

	public AuthResult getResult() {
		return result;
	}

	public void setResult(AuthResult result) {
		this.result = result;
	}

	public String getResultReason() {
		return resultReason;
	}

	public void setResultReason(String resultReason) {
		this.resultReason = resultReason;
	}

	public AuthorizationRuleDTO getWinningRule() {
		return winningRule;
	}

	public void setWinningRule(AuthorizationRuleDTO winningRule) {
		this.winningRule = winningRule;
	}

	public AuthConditionalRuleDTO getConditionalRule() {
		return conditionalRule;
	}

	public void setConditionalRule(AuthConditionalRuleDTO conditionalRule) {
		this.conditionalRule = conditionalRule;
	}

	public List<AuthorizationRuleDTO> getAllRules() {
		return allRules;
	}

	public void setAllRules(List<AuthorizationRuleDTO> allRules) {
		this.allRules = allRules;
	}

}
