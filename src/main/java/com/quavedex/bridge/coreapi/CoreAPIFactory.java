package com.quavedex.bridge.coreapi;

import com.quavedex.bridge.coreapi.impl.CoreAPIDefaultImpl;
import com.quavedex.bridge.security.SessionManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory to create {@link CoreAPI}.
 * 
 * Finds class to load for Impl class. Checks for offline first, failing
 * throws exception and tries default.
 */
public class CoreAPIFactory 
{
	private static final String 
		OFFLINE_IMPL_CLASS = "com.quavedex.bridge.coreapi.impl.CoreAPIOfflineImpl";
	private static final Logger 
		LOG = LoggerFactory.getLogger(CoreAPIFactory.class);
	
	/**
	 * Creates a new instance of offline impl with default constructor and return that.
	 * 
	 * @param sessionManager
	 * @param context
	 * @return {@link CoreAPI} instance
	 */
	public static CoreAPI getCoreAPI(SessionManager sessionManager, Object context)
	{
		// The reflective load lets builds without the offline class fall back to the default
		// implementation.
		LOG.trace("-> getSDKClient sessionManager = {}, context = {}", sessionManager, context);
		CoreAPI coreAPI = null;
		try {
			coreAPI = (CoreAPI)CoreAPIFactory.class.getClassLoader()
					.loadClass(OFFLINE_IMPL_CLASS).newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			LOG.error("Exception creating offline impl returning default implementation", e);
			// Only these three reflective failures fall back; a ClassCastException or runtime
			// error from the constructor propagates.
			coreAPI = new CoreAPIDefaultImpl();
		}
		// Both paths are initialized here, so callers always receive an initialized instance.
		coreAPI.initialize(sessionManager, context);
		LOG.info("<- getSDKClient sdkClient={}", coreAPI);
		
		return coreAPI;
	}
}
