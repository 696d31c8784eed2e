/*
 * Persists offline operations and reads them back by identifier or by user, optionally filtered by
 * the evaluated flag. It also keeps integrators, a pending count per user, a set of request-id
 * preference values and a stored device id. updatePendingOperation changes only retry state, while
 * updateOperation writes the whole operation.
 */
package com.quavedex.bridge.coreapi.offline.manager;

import com.quavedex.bridge.coreapi.Operation;

import java.util.List;
import java.util.Set;

public interface OperationManager {
	Operation<?> getOperationByIdentifier(String operationIdentifier);

	Operation<?> createOperation(Operation<?> operation);

	Operation<?> updateOperation(Operation<?> operation);

	Operation<?> updatePendingOperation(Operation<?> operation);

	void deleteOperation(String operationIdentifier);

	List<Operation<?>> findOperationsByUser(String user);

	List<Operation<?>> findOperationsByUserAndEvaluated(String user, Boolean evaluated);

	void deleteIntegrator(Integer integratorId);

	Long getPendingOperationCountFor(String user);

	void appendPreferenceValue(String requestId);

	Set<String> getPreferenceValue();

	void addDeviceInPreference(String deviceId);

	String getDeviceID();

	String getFirstPreferencevalue();

}
