/*
 * Opens and closes sessions on a remote session API through one shared RestClient. Both
 * createSession variants POST the user name and password as X-USER and X-PASS headers and return
 * the X-SESSIONID response header. Any status other than 200 becomes a LoginException carrying the
 * response message and code. deleteSesssion sends a DELETE with the session id header and only
 * logs a non-200 reply. DefaultSessionManager uses the newer createSession and deleteSesssion.
 */
package com.quavedex.bridge.security;

import com.quavedex.framework.http.client.HttpRequest;
import com.quavedex.framework.http.client.HttpRequestMethod;
import com.quavedex.framework.http.client.HttpResponse;
import com.quavedex.framework.http.client.RestClient;
import com.quavedex.framework.http.client.RestClientFactory;

import java.net.HttpURLConnection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BridgeSessionHelper {

	
	/**
	 * The same header name is read from the create response and sent back on delete.
	 */
	private static final String X_SESSIONID = "X-SESSIONID";
	private final static Logger LOG=LoggerFactory.getLogger(BridgeSessionHelper.class);
	
	/**
	 * Built once when the class loads and shared by every call in this class.
	 */
	private static final RestClient rc =RestClientFactory.getRestClient();
	
	@Deprecated
	public static String createSession(String userName,String password,String url) throws LoginException{
				
		// Calling password.length() makes a null password throw NullPointerException before any
		// request is built.
		LOG.info("-> createSession userName={}, password.length()={}, url={}",userName,password.length(),url);
		
		HttpRequest r=new HttpRequest(HttpRequestMethod.POST, url);
		r.addHeader("X-USER", userName);
		r.addHeader("X-PASS", password);
	
		
		HttpResponse res=rc.sendRequest(r);
		
		if(res.getResponseCode()!=HttpURLConnection.HTTP_OK){
			String msg= res.getMessage();
			int responseCode = res.getResponseCode();
			LOG.info("<- createSession message = {}  responseCode = {}",msg,responseCode);
			throw new LoginException(msg, responseCode);
		}

		String sessionId= res.getFirstHeaderValue(X_SESSIONID);
		LOG.info("<- createSession SessionId = {}",sessionId);
		return sessionId;
		
	}
	
	/**
	 * Argument order differs from the deprecated overload: the url comes first here. Extra headers
	 * are added after X-USER and X-PASS, and a null map throws NullPointerException at the loop.
	 */
	public static String createSession(String url,String userName,String password,Map<String,String> headers) throws LoginException{
		
		LOG.info("-> createSession userName={}, password.length()={}, url={}",userName,password.length(),url);
		
		HttpRequest r=new HttpRequest(HttpRequestMethod.POST, url);
		r.addHeader("X-USER", userName);
		r.addHeader("X-PASS", password);
		
		for (Map.Entry<String, String> e : headers.entrySet()) {
			r.addHeader(e.getKey(), e.getValue());
		}
		
		// Only the names of the extra headers are logged at debug level, never header values.
		LOG.debug("HTTP REQUEST HEADERS : {}", headers.keySet());
		
		HttpResponse res=rc.sendRequest(r);
		if(res.getResponseCode()!=HttpURLConnection.HTTP_OK){
			String msg= res.getMessage();
			int responseCode = res.getResponseCode();
			LOG.info("<- createSession message = {}  responseCode = {}",msg,responseCode);
			throw new LoginException(msg, responseCode);
		}

		String sessionId= res.getFirstHeaderValue(X_SESSIONID);
		LOG.info("<- createSession SessionId = {}",sessionId);
		return sessionId;
		
	}
	

	
	/**
	 * A non-200 reply does not throw, so callers get no signal that the delete failed.
	 */
	public static void deleteSesssion(String sessinId,String url){

		LOG.info("-> deleteSession sessionId={}, url={}",sessinId, url);
		
		HttpRequest r=new HttpRequest(HttpRequestMethod.DELETE, url);
		r.addHeader(X_SESSIONID, sessinId);
		LOG.info("Request ={}",r);
		HttpResponse res = rc.sendRequest(r);
		if(res.getResponseCode()!=HttpURLConnection.HTTP_OK){
			LOG.error("Response code is not 200 response is {}",res.getMessage());
		}
		LOG.info("<- deleteSession");
		
	}
}
