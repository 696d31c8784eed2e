package com.quavedex.bridge.coreapi.offline.dao;

import com.quavedex.bridge.coreapi.offline.entity.IntegratorEntity;
import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;

import java.util.List;
import java.util.Set;

/**
 * The Interface OperationDao.
 */
public interface OperationDao {

	/**
	 * Collect garbage on the Operation table.
	 *
	 * @param durationInMilliSeconds the cut-off time in milliseconds
	 */
	void collectGarbage(long durationInMilliSeconds);

	/**
	 * Append preference value.
	 *
	 * @param requestId the request id
	 */
	void appendPreferenceValue(String requestId);

	/**
	 * Gets the first preferencevalue.
	 *
	 * @return the first preferencevalue
	 */
	String getFirstPreferencevalue();

	/**
	 * Gets the pending operation count for the user.
	 *
	 * @param userId the user id
	 * @return the pending operation count
	 */
	Long getPendingOperationCountFor(String userId);

	/**
	 * Gets the preference value.
	 *
	 * @return the preference value
	 */
	Set<String> getPreferenceValue();

	/**
	 * Adds the device in preference.
	 *
	 * @param device the device
	 */
	void addDeviceInPreference(String device);

	/**
	 * Gets the device ID.
	 *
	 * @return the device ID
	 */
	String getDeviceID();

	/**
	 * Find operations by user and evaluated.
	 *
	 * @param idenfier the user identifier
	 * @param evaluated the evaluated
	 * @return the list
	 */
	List<OperationEntity> findOperationsByUserAndEvaluated(String idenfier, Boolean evaluated);

	/**
	 * Gets the integrators of operation.
	 *
	 * @param OperationIdentifier the operation identifier
	 * @return the integrators of operation
	 */
	List<IntegratorEntity> getIntegratorsOfOperation(String OperationIdentifier);

	/**
	 * Update operation.
	 *
	 * @param operation the operation
	 * @return the operation entity
	 */
	OperationEntity updateOperation(final OperationEntity operation);

	/**
	 * Creates the operation.
	 *
	 * @param operationEntity the operation entity
	 * @return the operation entity
	 */
	OperationEntity createOperation(final OperationEntity operationEntity);

	/**
	 * Gets the operation by identifier.
	 *
	 * @param sourceIdentifier the source identifier
	 * @return the operation by identifier
	 */
	OperationEntity getOperationByIdentifier(String sourceIdentifier);

	/**
	 * Delete operation.
	 *
	 * @param operationIdentifier the operation identifier
	 */
	void deleteOperation(String operationIdentifier);

	/**
	 * Delete integrator.
	 *
	 * @param id the id
	 */
	void deleteIntegrator(Integer id);

	/**
	 * Open.
	 */
	void open();

	/**
	 * Close.
	 */
	void close();

}
