package com.quavedex.bridge.coreapi.offline;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.coreapi.impl.CoreAPIDefaultImpl;
import com.quavedex.bridge.coreapi.offline.dao.OperationDao;
import com.quavedex.bridge.coreapi.offline.manager.OperationManager;
import com.quavedex.bridge.coreapi.offline.manager.OperationManagerImpl;
import com.quavedex.bridge.security.SessionManager;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SyncQueueProcessor.
 */
public class SyncQueueProcessor {

	/**
	 * The Class Result used to keep details of result of processing.
	 */
	public class Result {

		/** The processed. */
		public final Integer processed;

		/** The later. */
		public final Integer later;

		/**
		 * Instantiates a new result.
		 *
		 * @param processed
		 *            the processed
		 * @param later
		 *            the later
		 */
		public Result(Integer processed, Integer later) {
			super();
			this.processed = processed;
			this.later = later;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return "Result [processed=" + processed + ", later=" + later + "]";
		}

	}

	/** The Constant LOG. */
	private static final Logger LOG = LoggerFactory.getLogger(SyncQueueProcessor.class.getName());

	/** The retry count. */
	private static final Integer RETRY_COUNT = 1;

	/** The pending operations. */
	private final Map<String, Operation<?>> pendingOperations = new HashMap<String, Operation<?>>();

	/** The processed operations. */
	private final Map<String, Operation<?>> processedOperations = new HashMap<String, Operation<?>>();

	/** The later operations. */
	private final Map<String, Operation<?>> laterOperations = new HashMap<String, Operation<?>>();

	/** The operation manager. */
	private final OperationManager operationManager;

	/** The session manager. */
	private final SessionManager sessionManager;

	private final CoreAPIDefaultImpl	coreAPI;

	/**
	 * Instantiates a new sync queue processor.
	 *
	 * @param operationDao
	 *            the operation dao
	 * @param sessionManager
	 *            the session manager
	 */
	public SyncQueueProcessor(OperationDao operationDao, SessionManager sessionManager) {
		super();
		this.operationManager = new OperationManagerImpl(operationDao);
		this.sessionManager = sessionManager;
		 this.coreAPI = new CoreAPIDefaultImpl();
		 coreAPI.initialize(sessionManager, null);
	}

	/**
	 * Process sync queue.
	 *
	 * @return the result
	 */
	public Result processSyncQueue() {
		LOG.trace("-> processSyncQueue");
		// The maps are fields, so they are cleared to keep one run's results out of the next.
		pendingOperations.clear();
		processedOperations.clear();
		laterOperations.clear();

		// Get the queued, not yet evaluated operations for the user
		List<Operation<?>> operationsList = operationManager.findOperationsByUserAndEvaluated(sessionManager.getUserId(), false);
		for (Operation<?> operation : operationsList) {
			// All operations are registered as pending first, so dependency lookups can find
			// sources that appear later in the list.
			pendingOperations.put(operation.getOperationIdentifier(), operation);
		}

		// Process all the operations in the order they were returned
		for (Operation<?> operation : operationsList) {
			// An operation already handled as another's dependency is no longer pending and is
			// skipped here.
			processOperationWithDependencies(operation);
		}

		// Update all operation in laterOperations list to database
		for (String identifier : laterOperations.keySet()) {
			Operation<?> operation = laterOperations.get(identifier);
			operationManager.updatePendingOperation(operation);
		}

		// Prepare result
		Result result = new Result(processedOperations.size(), laterOperations.size());
		LOG.trace("<- processSyncQueue returning result {}" , result);
		return result;
	}

	/**
	 * Process operation with dependencies.
	 *
	 * @param operation
	 *            the operation
	 */
	private void processOperationWithDependencies(Operation<?> operation) {
		LOG.info("-> processOperationWithDependencies operation={}", operation);
		// Pending membership guards against processing an operation twice when reached both
		// directly and through an integrator.
		if (pendingOperations.containsKey(operation.getOperationIdentifier())) {
			Date nextAttempt = operation.getNextAttempt();
			// apply delay
			if (nextAttempt != null && !(new Date()).after(nextAttempt)) {
				laterOperations.put(operation.getOperationIdentifier(), operation);
			} else {
				// process integrators
				TryAgain tryagain = processIntegrators(operation);
				if (TryAgain.NOW.equals(tryagain)) {
					// append ack request id to current operation to allow
					// duplicate request not handled by server
					if (operation.getMethod() == HttpRequestMethod.POST || operation.getMethod() == HttpRequestMethod.PUT || operation.getMethod() == HttpRequestMethod.PATCH) {
						// Only body-carrying methods get the header, with the first stored
						// acknowledgement id as its value.
						operation.addRequestHeader("X-ACK-REQUESTID", operationManager.getFirstPreferencevalue());
					}
					// process the operation when all integrators are done
					tryagain = processOperation(operation);
				}
				if (TryAgain.NEVER.equals(tryagain)) {
					// append requestId of the processed operation to
					// preferences for ack
					String requestId = operation.getRequestHeaders().get("X-REQUESTID");
					if (requestId != null) {
						operationManager.appendPreferenceValue(requestId);
					}
					// Mark operation as processed
					processedOperations.put(operation.getOperationIdentifier(), operation);
					updateOperationAsEvaluated(operation);
				} else {
					// Any result other than NEVER reaches here, including LATER from integrators,
					// which maps to now through the default case.
					operation.setNextAttempt(calculateNextAttempt(tryagain));
					laterOperations.put(operation.getOperationIdentifier(), operation);
				}
			}
			// Removed only after handling, so a cycle back to this operation during integration
			// finds it still pending and recurses again.
			pendingOperations.remove(operation.getOperationIdentifier());
		}
		LOG.info("<- processOperationWithDependencies");
	}

	/**
	 * Process operation.
	 *
	 * @param operation
	 *            the operation
	 * @return when to try again
	 */
	private TryAgain processOperation(Operation<?> operation) {
		TryAgain tryagain = TryAgain.NOW;
		do {
			OperationExecutionException ex = null;

			try {
				// An IOException is not rethrown; it is passed to the response handler, which
				// decides whether to retry.
				this.coreAPI.doOperation(operation, RETRY_COUNT);
			} catch (IOException e) {
				ex = new OperationExecutionException("IOException while doing operaiton", e);
			}
			// increment count
			Integer count = 1;
			if (operation.getAttemptCount() != null) {
				count = operation.getAttemptCount() + 1;
			}
			operation.setAttemptCount(count);

			// execute response handler
			try {
				@SuppressWarnings("rawtypes")
				ResponseHandler responseHandler = operation.getResponseHandler();
				LOG.info("Got Response handler" + responseHandler);
				if (responseHandler != null) {
					LOG.info("Executing response handler");
					tryagain = responseHandler.handleResponse(operation, ex);
				} else {
					// Without a handler the operation is treated as done after one attempt.
					tryagain = TryAgain.NEVER;
				}
			} catch (Exception e) {
				LOG.error("Exception while executing response handler", e);
				tryagain = TryAgain.NEVER;
			}
		} while (TryAgain.NOW.equals(tryagain));

		return tryagain;
	}

	/**
	 * Calculate next attempt.
	 *
	 * @param tryagain
	 *            the tryagain
	 * @return the date
	 */
	private Date calculateNextAttempt(TryAgain tryagain) {
		Calendar nextAttempt = Calendar.getInstance();
		nextAttempt.setTime(new Date());
		switch (tryagain) {
		case IN5MIN:
			nextAttempt.add(Calendar.MINUTE, 5);
			break;
		case IN30MIN:
			nextAttempt.add(Calendar.MINUTE, 30);
			break;
		case IN1DAY:
			nextAttempt.add(Calendar.DAY_OF_MONTH, 1);
			break;
		// Other values give the current time, so the operation is due on the next run.
		default:
			break;
		}
		return nextAttempt.getTime();
	}

	/**
	 * Process integrators.
	 *
	 * @param operation
	 *            the operation
	 * @return when to try again
	 */
	private TryAgain processIntegrators(Operation<?> operation) {
		LOG.trace("-> processIntegrators operation={}", operation);

		// Initially always retry
		TryAgain tryagain = TryAgain.NOW;
		try{
			for (Integrator integrator : operation.getIntegrators()) {
				Operation<?> sourceOperation = null;
				if (integrator.getSourceIdentifier() != null) {
					// find source operation from pending, processed and db in
					// sequence
					if (pendingOperations.containsKey(integrator.getSourceIdentifier())) {
						// A pending source is processed first, so its outcome decides which branch
						// below applies.
						processOperationWithDependencies(pendingOperations.get(integrator.getSourceIdentifier()));
					}

					if (processedOperations.containsKey(integrator.getSourceIdentifier())) {
						sourceOperation = processedOperations.get(integrator.getSourceIdentifier());
					} else if (laterOperations.containsKey(integrator.getSourceIdentifier())) {
						// A deferred source defers this operation too; integrators already applied
						// in this loop stay applied and deleted.
						operationManager.updateOperation(operation);
						return TryAgain.LATER;
					} else {
						// A source not seen in this run is taken from storage, for example one
						// evaluated in an earlier run.
						sourceOperation = operationManager.getOperationByIdentifier(integrator.getSourceIdentifier());
					}
				}
				// The integrator is deleted before integrating, so if integrate fails it is not
				// run again on a later pass.
				operationManager.deleteIntegrator(integrator.getId());
				integrator.integrate(operation, sourceOperation);
			}
			}catch (PreconditionFailedException pfe) {
		    LOG.error("Precondition failed for operaiton = {}; Skipping the operation.", operation);
			// A failed precondition marks the operation as done, so it is never sent.
			tryagain = TryAgain.NEVER;
			}
		operationManager.updateOperation(operation);
		LOG.trace("<- processIntegrators returning {} for operation={} ", tryagain, operation);

		return tryagain;
	}

	/**
	 * Update operation as evaluated.
	 *
	 * @param operation
	 *            the operation
	 */
	private void updateOperationAsEvaluated(Operation<?> operation) {
		LOG.info("-> updateOperationAsEvaluated operation={}", operation);
		operation.setEvaluated(true);
		operationManager.updateOperation(operation);
		LOG.info("<- updateOperationAsEvaluated");
	}
}
