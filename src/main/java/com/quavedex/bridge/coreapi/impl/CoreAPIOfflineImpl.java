/*
 * Queues operations for later execution instead of sending them. initialize builds an
 * OperationManager over a SQLite-backed DAO from the Android Context passed in. It must run before
 * doo, getQueueSize or setDeviceID, which use the operation manager, and doo and getQueueSize also
 * need the session manager. Both doo variants stamp the current user id and a numeric queue
 * priority on the operation and hand it to the manager, while dooNowOrThrow bypasses the queue and
 * sends through an inner CoreAPIDefaultImpl.
 */
package com.quavedex.bridge.coreapi.impl;

import android.content.Context;

import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.PriorityQueue;
import com.quavedex.bridge.coreapi.offline.dao.OperationDaoSqLiteImpl;
import com.quavedex.bridge.coreapi.offline.manager.OperationManager;
import com.quavedex.bridge.coreapi.offline.manager.OperationManagerImpl;
import com.quavedex.bridge.security.SessionManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreAPIOfflineImpl implements CoreAPI
{
	private static final Logger 
		LOG = LoggerFactory.getLogger(CoreAPIOfflineImpl.class);
	private OperationManager operationManager;
	/**
	 * Separate executor for immediate calls; it is initialized along with this instance.
	 */
	private final CoreAPI coreAPI = new CoreAPIDefaultImpl();
	private Boolean initialized = null;
	private Context context = null;
	private SessionManager sessionManager;
      
	@Override
	public void initialize(SessionManager sessionManager, Object applicationContext)
	{
		LOG.trace("--> initalize sessionManager={}, context = {}", sessionManager, applicationContext);
		if(!Boolean.TRUE.equals(initialized))
		{
			synchronized (this) 
			{
				if(!Boolean.TRUE.equals(initialized))
				{
					OperationDaoSqLiteImpl operationDao =
							new OperationDaoSqLiteImpl((Context)applicationContext);
					operationManager = new OperationManagerImpl(operationDao);
					coreAPI.initialize(sessionManager, context);
					this.sessionManager = sessionManager;
					initialized = Boolean.TRUE;
				}
			}
		}
		LOG.trace("<-- initialize");
	}
    
	@Override
    public Operation<?> doo(Operation<?> operation) 
    {
    	LOG.info("--> doo operation = {}", operation);
    	Operation<?> returnedOperation = operation;   	
    	// Needs initialize with a non-null session manager; the user id ties the queued operation
    	// to the current user, and getQueueSize filters by that user.
    	operation.setUser(sessionManager.getUserId());
    	// Same value the two-argument doo gives High, so operations queued without a priority rank
    	// with high ones.
    	operation.setQueuePriority(1);
    	operationManager.createOperation(operation);
    	LOG.info("<-- doo returning {}", returnedOperation);
    	return returnedOperation;
    }
	
	@Override
	public Operation<?> doo(Operation<?> operation, PriorityQueue priority) 
	{
		LOG.info("--> doo operation = {}", operation);
    	Operation<?> returnedOperation = operation; 
    	// Lower numbers mean higher priority: High becomes 1 and Low 3, and the default branch
    	// uses Medium's value.
    	switch (priority) 
    	{
		case High:
			operation.setQueuePriority(1);			
			break;

		case Medium:
			operation.setQueuePriority(2);			
			break;

		case Low:
			operation.setQueuePriority(3);			
			break;

		default:
			operation.setQueuePriority(2);			
			break;
		}   	 	
    	operation.setUser(sessionManager.getUserId());
    	operationManager.createOperation(operation);
    	LOG.info("<-- doo returning {}", returnedOperation);
    	return returnedOperation;
	}

    
	@Override
    public Operation<?> dooNowOrThrow(Operation<?> operation) 
    {
    	LOG.debug("--> doNowOrThrow operation = {}", operation);
    	// Runs at once with the inner executor's smaller retry budget and rethrows failures, so
    	// the queue is never involved.
    	Operation<?> returnedOperation = coreAPI.dooNowOrThrow(operation);
    	LOG.debug("<-- doNowOrThrow returning {}", returnedOperation);
    	return returnedOperation;
    }

    /** 
     * This is not part of CoreAPI
     * @return count of pending operations
     */
    public Long getQueueSize() {
    	// Counts pending operations only for the user the session manager reports now.
    	return operationManager.getPendingOperationCountFor(sessionManager.getUserId());
    }

	@Override
	public void setDeviceID(String deviceId) {
		// The operation manager stores the device id; the inner default executor is not told about
		// it.
		operationManager.addDeviceInPreference(deviceId);
	}
}
