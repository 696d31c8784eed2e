package com.quavedex.bridge.security;

import java.util.Map;

/**
 * Supplies and refreshes session ids for calls to the Bridge Core server.
 */
public interface SessionManager {

	/**
	 * This method is responsible for loading the sessionId value and
	 * if the value is not available then automatically creates new sessionId
	 * from the Bridge Core server.
	 */
	public String getSessionId();

	/**
	 * Invalidates the given id and returns a current one, creating a new session when needed.
	 */
	public String getNewSessionId(String sessionId);
	
	/**
	 *	this method is responsible for invalidate the sessionId maintaince 
	 *  by the <Code>SessionManager</Code> Object.
	 * @param sessionId
	 */
	public void invalidateSessionId(String sessionId);
	
	/**
	 * this method give the userId with which you want to create session.
	 * @return
	 */
	public String getUserId();
	
	/**
	 * Base URL given at construction, without the session API path.
	 */
	public String getBaseURL();
	
	public Map<String,String> getHeaders();
}
