/*
 * Checked exception for a failed session login, optionally carrying the HTTP status of the failed
 * response. The constructors mirror Exception's, and only the (message, responseCode) one sets the
 * code, which stays 0 otherwise.
 */
package com.quavedex.bridge.security;

public class LoginException extends Exception {

	private static final long serialVersionUID = -7804492536904504680L;
	public int responseCode;

		public LoginException(){
			
		}
		public LoginException(String message){
			super(message);
		}
		
		public LoginException(Throwable e){
			super(e);
		}
		
		public LoginException(String message,int responseCode){
			super(message);
			this.responseCode = responseCode;
		}
		
		public LoginException(String message,Throwable e){
			super(message,e);
		}
		
		public LoginException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace){
			super(message,cause,enableSuppression,writableStackTrace);
		}
		
		public int getResponseCode() {
			return responseCode;
		}
					
}
