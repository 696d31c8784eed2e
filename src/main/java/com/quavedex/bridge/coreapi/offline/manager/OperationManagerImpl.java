/*
 * Adapts OperationDao to the Operation model. Each database method opens the DAO, runs its calls,
 * and closes it. It then maps the resulting entities back through OperationMapper, rethrowing
 * reflective mapping failures as OperationMappingException. createOperation marks new operations
 * unevaluated and adds a request-id header to write requests, while list lookups drop entities
 * that fail to map. The preference and device-id methods call the DAO without opening or closing
 * it.
 */
package com.quavedex.bridge.coreapi.offline.manager;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.offline.dao.OperationDao;
import com.quavedex.bridge.coreapi.offline.entity.IntegratorEntity;
import com.quavedex.bridge.coreapi.offline.entity.OperationEntity;
import com.quavedex.bridge.coreapi.offline.exception.OperationMappingException;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationManagerImpl implements OperationManager {

	private final static Logger LOG = LoggerFactory.getLogger(OperationManagerImpl.class.getName());

	/**
	 * Shared by every method; each database call sequence is bracketed by open and close on this
	 * instance.
	 */
	private final OperationDao operationDao;

	public OperationManagerImpl(OperationDao operationDao) {
		this.operationDao = operationDao;
	}

	@Override
	public Operation<?> getOperationByIdentifier(String operationIdentifier) {
		LOG.trace("-> getOperationByIdentifier identifier={}", operationIdentifier);
		Operation<?> operation = null;
		operationDao.open();
		OperationEntity operationEntity = operationDao.getOperationByIdentifier(operationIdentifier);
		// Closed before mapping, so the reflective mapping below runs without the DAO held open.
		operationDao.close();
		try {
			operation = OperationMapper.mapOperation(operationEntity);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
			throw new OperationMappingException(e.getMessage(), e);
		}
		LOG.trace("<- getOperationByIdentifier operation = {}", operation);
		return operation;
	}

	@Override
	public Operation<?> createOperation(Operation<?> operation) {
		LOG.trace("-> createOperation operation={}", operation);
		// Set before mapping so the stored row starts as not yet evaluated, whatever the caller
		// passed.
		operation.setEvaluated(Boolean.FALSE);
		// Write requests carry a request id made of the device id and the operation identifier
		if ((operation.getMethod() == HttpRequestMethod.POST) || (operation.getMethod() == HttpRequestMethod.PUT)
				|| (operation.getMethod() == HttpRequestMethod.PATCH)) {
			// Only POST, PUT and PATCH get the header: device id "dev42" and identifier "op7" give
			// X-REQUESTID "dev42_op7". The device id is read outside the open/close pair.
			operation.addRequestHeader("X-REQUESTID",
					operationDao.getDeviceID() + "_" + operation.getOperationIdentifier());
		}
		operationDao.open();
		// Mapping to an entity declares no checked exceptions, so only the reverse mapping needs
		// the try; the DAO's returned entity is mapped so the caller sees the stored state.
		OperationEntity operationEntity = operationDao.createOperation(OperationMapper.mapOperation(operation));
		operationDao.close();
		Operation<?> response = null;
		try {
			response = OperationMapper.mapOperation(operationEntity);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
			throw new OperationMappingException(e.getMessage(), e);
		}
		LOG.trace("<- createOperation operation={}", response);
		return response;
	}

	@Override
	public Operation<?> updateOperation(Operation<?> operation) {
		LOG.trace("-> updateOperation operation={}", operation);
		operationDao.open();
		OperationEntity operationEntity = operationDao.updateOperation(OperationMapper.mapOperation(operation));
		operationDao.close();
		Operation<?> response = null;
		try {
			response = OperationMapper.mapOperation(operationEntity);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
			throw new OperationMappingException(e.getMessage(), e);
		}
		LOG.trace("<- updateOperation operation={}", response);
		return response;
	}

	@Override
	public Operation<?> updatePendingOperation(Operation<?> operation) {
		LOG.trace("-> updatePendingOperation operation={}", operation);
		operationDao.open();
		// Precondition: a row with this identifier must already exist. Only attempt count, next
		// attempt time and meta JSON are copied from the argument; all other stored fields stay as
		// they were.
		OperationEntity operationEntity = operationDao.getOperationByIdentifier(operation.getOperationIdentifier());
		operationEntity.setAttemptCount(operation.getAttemptCount());
		operationEntity.setNextAttempt(operation.getNextAttempt());
		operationEntity.setMetaJson(operation.getMetaJson());
		// The read and the write happen within one open/close pair.
		operationEntity = operationDao.updateOperation(operationEntity);
		operationDao.close();
		Operation<?> response = null;
		try {
			response = OperationMapper.mapOperation(operationEntity);
		}
		catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
			throw new OperationMappingException(e.getMessage(), e);
		}
		LOG.trace("<- updatePendingOperation operation={}", response);
		return response;
	}

	@Override
	public void deleteOperation(String operationIdentifier) {
		LOG.trace("-> deleteOperation identifier={}", operationIdentifier);
		operationDao.open();
		operationDao.deleteOperation(operationIdentifier);
		operationDao.close();
		LOG.trace("<- deleteOperation");
	}

	@Override
	public List<Operation<?>> findOperationsByUser(String user) {
		LOG.info("-> findOperationsByUser");
		List<Operation<?>> operations = findOperationsByUserAndEvaluated(user, null);
		LOG.info("<- findOperationsByUser operations={}", operations);
		return operations;
	}

	@Override
	public List<Operation<?>> findOperationsByUserAndEvaluated(String user, Boolean evaluated) {
		LOG.info("-> findOperationsByUserAndEvaluated");
		List<Operation<?>> operations = new ArrayList<Operation<?>>();
		operationDao.open();
		List<OperationEntity> operationEntities = operationDao.findOperationsByUserAndEvaluated(user, evaluated);
		for (OperationEntity operationEntity : operationEntities) {
			// One extra DAO lookup per operation, run while the DAO is still open; the integrators
			// are set before mapping so the mapped Operation can carry them.
			List<IntegratorEntity> integrators = operationDao.getIntegratorsOfOperation(operationEntity
					.getOperationIdentifier());
			operationEntity.setIntegrators(integrators);
			try {
				operations.add(OperationMapper.mapOperation(operationEntity));
			}
			catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				// The failing entity is logged and skipped, so the list can be shorter than the
				// rows found; exceptions of other types still propagate.
				LOG.error("Exception while mapping operation {} in findAllOperations; Ignoring and proceeding with rest",
						operationEntity);
			}
		}
		// Closed only after the loop, because the integrator lookups need the DAO open.
		operationDao.close();
		LOG.info("<- findOperationsByUserAndEvaluated operations={}", operations);
		return operations;
	}

	@Override
	public void deleteIntegrator(Integer integratorId) {
		LOG.trace("-> deleteIntegrator integratorId={}", integratorId);
		operationDao.open();
		operationDao.deleteIntegrator(integratorId);
		operationDao.close();
		LOG.trace("<- deleteIntegrator ");
	}

	@Override
	public Long getPendingOperationCountFor(String userId) {
		LOG.trace("-> getPendingOperationCountFor userID={}", userId);
		Long pendingCount = null;
		operationDao.open();
		pendingCount = operationDao.getPendingOperationCountFor(userId);
		operationDao.close();
		LOG.trace("<- getPendingOperationCountFor returning={}", pendingCount);
		return pendingCount;
	}

	@Override
	public void appendPreferenceValue(String requestId) {
		LOG.trace("-> appendPreferenceValue requestID={}", requestId);
		// Unlike the database methods, this call and the other preference and device calls below
		// are made without open or close.
		operationDao.appendPreferenceValue(requestId);
		LOG.trace("<- appendPreferenceValue requestID saved");
	}

	@Override
	public String getFirstPreferencevalue() {
		LOG.trace("-> getFirstPreferencevalue ");

		String requestId = operationDao.getFirstPreferencevalue();
		LOG.trace("<- getFirstPreferencevalue ACK-ID ="+requestId);
		return requestId;
	}

	@Override
	public Set<String> getPreferenceValue() {
	
		LOG.trace("-> getPreferenceValue ");

		Set<String> requestId = operationDao.getPreferenceValue();
		// The trace calls size(), so the DAO must return a non-null set.
		LOG.trace("<- getPreferenceValue ACK-ID size ="+requestId.size());
		return requestId;
	}

	@Override
	public void addDeviceInPreference(String deviceId) {
		LOG.trace("-> addDeviceInPreference "+deviceId);
			operationDao.addDeviceInPreference(deviceId);
		LOG.trace("<- addDeviceInPreference");
	}
	
	@Override
	public String getDeviceID() {
		LOG.trace("-> addDeviceInPreference ");
		// Returns the DAO's value unchanged, null included, while querying the DAO twice.
		String deviceId=(operationDao.getDeviceID()!=null)?operationDao.getDeviceID():null;
		LOG.trace("<- addDeviceInPreference" );
		return deviceId;
	}
	

}
