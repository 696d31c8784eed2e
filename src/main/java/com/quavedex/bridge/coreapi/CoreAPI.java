/*
 * Contract for running operations: queue them with an optional priority, run them at once with
 * dooNowOrThrow, after initialize.
 */
package com.quavedex.bridge.coreapi;

import com.quavedex.bridge.security.SessionManager;

public interface CoreAPI 
{
	public Operation<?> doo(Operation<?> operation);
	public Operation<?> doo(Operation<?> operation, PriorityQueue priority);
	public Operation<?> dooNowOrThrow(Operation<?> operation);
	public void initialize(SessionManager sessionManager, Object context);
	public void setDeviceID(String deviceId);
}
