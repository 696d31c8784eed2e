package com.quavedex.bridge.coreapi.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.impl.CoreAPIOfflineImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SyncHelper.
 */
public class SyncHelper {

	/** The constant logger */
	private static final Logger LOG = LoggerFactory.getLogger(SyncHelper.class);

	/**
	 * To avoid instantiation.
	 */
	private SyncHelper() {
		//To avoid instantiation
	}

	/**
	 * Trigger sync now.
	 *
	 * @param account the {@link Account} instance to be used for session creation
	 */
	public static void triggerSyncNow(Account account){
		LOG.trace("-> triggerSyncNow account = {}", account);
		Bundle settingsBundle = new Bundle();
		// The manual and expedited flags request a sync now rather than waiting for the scheduler.
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		ContentResolver.requestSync(account, SyncConstants.AUTHORITY, settingsBundle);
		LOG.trace("<- triggerSyncNow");
	}

	/**
	 * Adds the periodic sync.
	 *
	 * @param account the {@link Account} instance to be used for session creation
	 * @param syncFrequencyInSeconds the time to sync in seconds
	 * @param syncListenerClass name of class which implements the {@link SyncListener} interface
	 */
	public static void addPeriodicSync(Account account, long syncFrequencyInSeconds , String syncListenerClass) {
		LOG.trace("-> addPeriodicSync account={}, frequency(in Sec)={}", account, syncFrequencyInSeconds);
		// Automatic sync is enabled first for the account and authority before the periodic
		// schedule is added.
		ContentResolver.setSyncAutomatically(account, SyncConstants.AUTHORITY, true);
		Bundle bundle = new Bundle();
		// The listener class name travels in the periodic sync extras and is instantiated by
		// SyncAdapter on each run.
		bundle.putString(SyncListener.SYNC_LISTNER_KEY,syncListenerClass);
		ContentResolver.addPeriodicSync(account,SyncConstants.AUTHORITY,bundle,syncFrequencyInSeconds);
		LOG.trace("<- addPeriodicSync");
	}


	/**
	 * Gets the queue size.
	 *
	 *
	 * @param coreapi the coreapi used for API Calls
	 * @return approx size of Queue
	 */
	public static Long getQueueSize(CoreAPI coreapi){
		// Instances other than CoreAPIOfflineImpl, including null, report a size of 0.
		Long returnValue=0L;
		if(coreapi instanceof CoreAPIOfflineImpl)
			returnValue=((CoreAPIOfflineImpl)coreapi).getQueueSize();
		return returnValue;
	}

}
