package com.quavedex.bridge.coreapi.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.quavedex.bridge.accountlib.AndroidSessionManager;
import com.quavedex.bridge.coreapi.offline.SyncQueueGarbageCollectorImpl;
import com.quavedex.bridge.coreapi.offline.SyncQueueProcessor;
import com.quavedex.bridge.coreapi.offline.dao.OperationDaoSqLiteImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SyncAdapter.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {
	
	/** The constant logger */
	private static final Logger LOG = LoggerFactory.getLogger(SyncAdapter.class.getName());

	/** The resolver for content */
	ContentResolver mContentResolver;
	
	/**
	 * instantiates a new sync adapter.
	 *
	 * @param context
	 *            the context
	 * @param autoInitialize
	 *            the auto initialize
	 */
	public SyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
		mContentResolver = context.getContentResolver();
	}

	/**
	 * Instantiates a new sync adapter.
	 *
	 * @param context
	 *            the context
	 * @param autoInitialize
	 *            the auto initialize
	 * @param allowParallelSyncs
	 *            the allow parallel syncs
	 */
	public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
		super(context, autoInitialize, allowParallelSyncs);
		mContentResolver = context.getContentResolver();

	}

	/* (non-Javadoc)
	 * @see android.content.AbstractThreadedSyncAdapter#onPerformSync(android.accounts.Account, android.os.Bundle, java.lang.String, android.content.ContentProviderClient, android.content.SyncResult)
	 */
	@Override
	public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
		LOG.trace("-> onPerformSync account={}, extras = {}, authority={}, provider={}, result={}",account, extras, authority, provider, syncResult);
		LOG.info("Sync starting .............................................");
		// The listener is built before the try block, so a failure there is not caught by the
		// handler below.
		SyncListener listener=getSyncListener(extras);
		try {
			// Listener callbacks run on their own threads, so syncStarting may still be running
			// when the queue is processed and may overlap syncFinished.
			callSyncStarting(listener,account);
			AndroidSessionManager session=new AndroidSessionManager(getContext(),account);
			// The queue processor and the garbage collector each get their own DAO instance.
			SyncQueueProcessor syncProcessor=new SyncQueueProcessor(new OperationDaoSqLiteImpl(getContext()),session);
			SyncQueueProcessor.Result result=syncProcessor.processSyncQueue();
			SyncQueueGarbageCollectorImpl garbageCollector=new SyncQueueGarbageCollectorImpl();
			// Garbage collection runs after queue processing, with a 30000 cooling time passed in.
			garbageCollector.collectGarbage(new OperationDaoSqLiteImpl(getContext()),COOLING_TIME_DEFAULT);
			callSyncFinished(listener,account,result);
		} catch (Exception e) {
			LOG.error("Exception occurred while syncing", e);
			e.printStackTrace();
		}
        LOG.trace("<- onPerformSync");
	}


	/**
	 * Calls the method of the listener.
	 *
	 * @param listener the listener
	 * @param account {@link Account} instance to be used for session creation
	 */
	private void callSyncFinished(final SyncListener listener, final Account account, final SyncQueueProcessor.Result result) {
		if (listener != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The result fields are read on the new thread, after onPerformSync may
					// already have returned.
					listener.syncFinished(account,result.processed,result.later);
				}
			}).start();
		}
	}

	/**
	 * Calls the method of the listener.
	 *
	 * @param listener the listener
	 * @param account {@link Account} instance to be used for session creation
	 */
	private void callSyncStarting(final SyncListener listener, final Account account) {
		if (listener != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					listener.syncStarting(account);
				}
			}).start();
		}
	}

	/**
	 * Instantiate a listener using add period sync extra.
	 *
	 * @param extras {@link Bundle} passed in {@link SyncAdapter#onPerformSync(Account, Bundle, String, ContentProviderClient, SyncResult)}
	 * @return instance of listener
	 */
	private SyncListener getSyncListener(Bundle extras) {
		LOG.trace("-> getSyncListener extras = {}", extras);
		SyncListener listener=null;
		// The listener class name comes from the sync extras set in addPeriodicSync and needs a
		// public no-argument constructor; on failure null is returned and the sync runs without a
		// listener.
		if(extras.containsKey(SyncListener.SYNC_LISTNER_KEY)) {
			try {
				listener= (SyncListener) Class.forName(extras.getString(SyncListener.SYNC_LISTNER_KEY)).newInstance();
			} catch (ClassNotFoundException e) {
				LOG.info("Exception while creating SyncListener", e);
			} catch (InstantiationException e) {
				LOG.info("Exception while creating SyncListener", e);
			} catch (IllegalAccessException e) {
				LOG.info("Exception while creating SyncListener", e);
			}
		}
		LOG.trace("<- getSyncListener returning {}", listener);
		return listener;
	}

	/** The Cooling Time Default (time between operations) */
	private static final long COOLING_TIME_DEFAULT = 30000;


}
