/*
 * Keeps one lazily created session id for a fixed user and base URL. The constructors pick the
 * account type from the user name and build the session URL from it. getSessionId creates the
 * session on first use through BridgeSessionHelper. invalidateSessionId clears the id and deletes
 * the session on a background thread. getNewSessionId combines the two, so its getSessionId call
 * creates a fresh session.
 */
package com.quavedex.bridge.security;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSessionManager implements SessionManager{

	private final static Logger LOG=LoggerFactory.getLogger(DefaultSessionManager.class);
	/**
	 * Null until the first getSessionId call and again after invalidation; it is also read outside
	 * the lock in getSessionId.
	 */
	private String sessionId=null;	
	private final String user,password;
	private final String baseUrl;
	private final Map<String,String> headers;
	private final String url;
	
	/**
	 * This constructor is deprecated and been maintained for backward compatibility 
	 * for the newer implementation use {@link #DefaultSessionManager(String, String, String, Map)} Constructor.
	 * @param baseUrl example http://localhost:6090
	 * @param user
	 * @param password
	 */
	@Deprecated
	public DefaultSessionManager(String baseUrl,String user,String password){
		LOG.info("-> SimpleSessionManager baseUrl = {}, user={}", baseUrl, user);
		
		if(user==null || baseUrl==null || password==null)
			throw new IllegalArgumentException("no input parameter can be null");
		
		this.user=user;
		this.password=password;
		this.baseUrl=baseUrl;
		headers = Collections.emptyMap();
		url=baseUrl + getAccountType(user).getAPI();		
	}
	
	
	/**
	 * 
	 * @param baseUrl example http://localhost:6090
	 * @param user
	 * @param password
	 * @param headers
	 * 	Map contains {@link Map.Entry}<code>&lt;String,String&gt;</code> of request headers.
	 */
	public DefaultSessionManager(String baseUrl,String user,String password,Map<String, String> headers){
		LOG.info("-> SimpleSessionManager baseUrl = {}, user={}, headers={}", baseUrl, user, headers);
		
		if(user==null || baseUrl==null || password==null || headers == null)
			throw new IllegalArgumentException("no input parameter can be null");
		
		this.user=user;
		this.password=password;
		this.baseUrl=baseUrl;
		this.headers = headers;
		url=baseUrl + getAccountType(user).getAPI();
	}
	
	
	@Override
	public String getSessionId() {
		// The outer check skips the lock once an id exists. The inner check makes only the first
		// of several waiting threads send the create request.
		if(sessionId==null)
			synchronized (this) {
				if(sessionId==null)
					try {
						sessionId=BridgeSessionHelper.createSession(url, user, password,headers);
					} catch (LoginException e) {
						LOG.error("<-- Exception occur during creating new session id.");
						LOG.error("<-- Cause = {}, Message = {}", e.getCause(), e.getMessage());
						// The interface method declares no checked exception, so the
						// LoginException is wrapped in an unchecked one.
						throw new IllegalStateException("Unable to create session id", e);
					}
			}
		
		return sessionId;
	}

	@Override
	public String getNewSessionId(final String sessionId) {
		
		// If another thread has already replaced the id, the old id no longer matches,
		// invalidation does nothing, and the current id is returned.
		invalidateSessionId(sessionId);
		return getSessionId();
	}

	@Override
	public synchronized void invalidateSessionId(String sessionId) {
		if(this.sessionId!=null && this.sessionId.equals(sessionId)){
			// The DELETE runs on its own thread so the caller does not wait for it; the captured
			// sessionId equals the field at this point.
			new Thread(new Runnable() {
				@Override
				public void run() {
					BridgeSessionHelper.deleteSesssion(sessionId, url);
				}
			}).start();
			
			this.sessionId=null;
		}
	}

	@Override
	public String getUserId() {
		return user;
	}

	
	@Override
	public String getBaseURL() {
		return baseUrl;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	private BridgeAccountType getAccountType(final String accountName){
		// Matches text without '@', then "@@", then more text without '@'; "a@@b" is USER, while
		// "a@b" or "a@@@b" falls to IE.
		if(accountName.matches("[^@]+@@[^@]+")){
			return BridgeAccountType.USER;
		}
		return BridgeAccountType.IE;
	}

}
