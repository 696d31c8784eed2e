package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

public class DomainContextDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	// Should we mark CurrentDomain as transient
	private DomainDTO currentDomain;
	/**
	 * List equality compares elements in order, so the same domains listed in a different order
	 * make two contexts unequal.
	 */
	private List<DomainDTO> subscribedDomains;

	public DomainDTO getCurrentDomain() {
		return currentDomain;
	}

	public void setCurrentDomain(DomainDTO currentDomain) {
		this.currentDomain = currentDomain;
	}

	public List<DomainDTO> getSubscribedDomains() {
		return subscribedDomains;
	}

	public void setSubscribedDomains(List<DomainDTO> subscribedDomains) {
		this.subscribedDomains = subscribedDomains;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// With both fields null the hash is 31 * 31 = 961. Changing either field changes the hash,
		// so an instance should not be altered while it is a key in a hash-based collection.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((currentDomain == null) ? 0 : currentDomain.hashCode());
		result = prime
				* result
				+ ((subscribedDomains == null) ? 0 : subscribedDomains
						.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DomainContextDTO other = (DomainContextDTO) obj;
		// currentDomain is checked first, and a mismatch there returns false before the list is
		// compared at all.
		if (currentDomain == null) {
			if (other.currentDomain != null)
				return false;
		} else if (!currentDomain.equals(other.currentDomain))
			return false;
		if (subscribedDomains == null) {
			if (other.subscribedDomains != null)
				return false;
		} else if (!subscribedDomains.equals(other.subscribedDomains))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DomainContextDTO [currentDomain=" + currentDomain
				+ ", subscribedDomains=" + subscribedDomains + "]";
	}

}
