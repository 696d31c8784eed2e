package com.quavedex.bridge.coreapi.offline.entity;

/**
 * Row of the INTEGRATOR table: an integrator class to run on the result of the operation it
 * targets, stored for the operation that created it.
 */
public class IntegratorEntity {

	/**
	 * The id is boxed, so it can be null, unlike a primitive id.
	 */
	private Integer id;

	private String integrator;

	private String operationIdentifier;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIntegrator() {
		return integrator;
	}

	public void setIntegrator(String integrator) {
		this.integrator = integrator;
	}

	public String getOperationIdentifier() {
		return operationIdentifier;
	}

	public void setOperationIdentifier(String operationIdentifier) {
		this.operationIdentifier = operationIdentifier;
	}

	@Override
	public String toString() {
		return "IntegratorEntity [id=" + id + ", integrator=" + integrator + ", operationIdentifier="
				+ operationIdentifier + "]";
	}

	public enum COLUMNS {
		ID,
		INTEGRATOR,
		TARGET_IDENTIFIER,
		OPERATION_IDENTIFIER
	}
}
