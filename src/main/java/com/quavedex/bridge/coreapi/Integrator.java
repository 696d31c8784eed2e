package com.quavedex.bridge.coreapi;

import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;

/**
 * This can be used to integrate one upcoming doo with
 * received response from an earlier doo. The Integrator
 * should be able to integrate response of an earlier
 * doo with attributes of the later operation.
 * T type is of current operation.
 * S is type of source operation.
 */
public abstract class Integrator<T, S> 
{
	/**
	 * Set by callers; this class never assigns an id itself.
	 */
	private Integer id;
    private String sourceIdentifier;

    /**
     * Subclasses supply integrate; the id and source identifier are set afterwards through the
     * setters.
     */
    public Integrator()
    {
    }

    /**
     * Integrates result of the source operation with current operation.
     * SDK will not make any effort to merge data. 
     * Implementation is responsible for fetching required data
     * from source Operation and updating target operation
     * 
     * @param target Operation where data will be merged
     * @param source Operation which provides source data
     * @throws PreconditionFailedException 
     */
    public abstract void integrate(Operation<T> target, Operation<S> source)
    		throws PreconditionFailedException;

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * Stores only the source's identifier, not the Operation, so the source must have its
	 * identifier set before this call or null is stored.
	 */
	public Integrator<T, S> setSource(Operation<S> source)
	{
		this.sourceIdentifier = source.getOperationIdentifier();
		return this;
	}

	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(String sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	@Override
	public String toString() {
		return "Integrator [id=" + id + ", sourceIdentifier="
				+ sourceIdentifier + "]";
	}
	
	
}
