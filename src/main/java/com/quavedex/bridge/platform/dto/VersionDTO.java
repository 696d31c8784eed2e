/*
 * Groups build and version details as seven public String fields with no accessors and no
 * toString; each is null until assigned directly.
 */
package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

public class VersionDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    public String buildVersion;
    public String buildDateTime;
    public String buildUrl;
    public String artifact;
    public String dbVersion;
	public String version;
	public String bridgertVersion;
    
}
