/*
 * Holds three public string fields, tld, service and developerEmail, that are read and written
 * directly with no accessors, plus a toString that prints them.
 */
package com.quavedex.bridge.platform.dto;

public class ServiceInfoDTO {
	
    private static final long serialVersionUID = 1L;

    public String tld;
    public String service;
    public String developerEmail;
    
	@Override
	public String toString() {
		return "ServiceInfoDTO [tld = " + tld + "," + "service = " + service + "," + "developerEmail = " + developerEmail + "]";
	}
	
}
