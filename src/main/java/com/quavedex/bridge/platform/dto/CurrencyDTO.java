/*
 * Names a currency by its code alone. The code is stored as given, so inr and INR are two
 * different strings, and toString prints just the code.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * Currency referred to by its code, e.g. INR.
 */
public class CurrencyDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String code;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "CurrencyDTO [code=" + code + "]";
	}
}
