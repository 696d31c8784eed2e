package com.quavedex.bridge.coreapi.sync;

import android.accounts.Account;

/**
 * The Interface SyncListener.
 */
public interface SyncListener {

    /** Key to pass parameters. */
    String SYNC_LISTNER_KEY = "SYNC_LISTENER";

    /**
	 * Gets called by the Sync Adapter to indicate commencement of sync process.
	 * @param account The account for which the sync process was started
	 */
    void syncStarting(Account account);

	/**
	 * Gets called by the Sync Adapter to indicate termination of sync process.
	 * @param account The account for which sync process was completed
	 * @param processed The number of op processed
	 * @param later The "later" count reported by the sync queue processor
	 */
	void syncFinished(Account account, Integer processed, Integer later);
}
