/*
 * Holds one static URL prefix that the API builders put in front of each request path.
 */
package com.quavedex.bridge.framework.rest.client;

public class CommonTLDPrefixUtil {

	
	/**
	 * Shared by every caller in the process, so setting it affects only operations built
	 * afterwards.
	 */
	private static String tldPrefix="";

	public static void setTLDPrefix(String tldPrefix){
		CommonTLDPrefixUtil.tldPrefix=tldPrefix;
	}
	
	public static String getTLDPrefix(){
		return tldPrefix;
	}
	
}
