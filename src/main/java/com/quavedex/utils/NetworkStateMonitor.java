/*
 * A broadcast receiver that checks internet connectivity on each broadcast it gets and, when
 * connected, triggers a manual sync for every account of type com.quavedex.coordinator, one
 * SyncCalls per account.
 */
package com.quavedex.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavedex.bridge.accountlib.utils.ConnectionDetector;
import com.quavedex.coordinator.SyncCalls;

public class NetworkStateMonitor extends BroadcastReceiver {
	private static final String TAG = "@@@@@ NetworkMonitor";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ConnectionDetector cd = new ConnectionDetector(context);
			boolean isConnected = cd.isConnectingToInternet();
			if (isConnected) {
				Log.d(TAG, "Network connected");

				// get all the accounts of the specified type
				AccountManager accountManager = AccountManager.get(context);
				Account[] accounts = accountManager.getAccountsByType("com.quavedex.coordinator");

				// loop each an account and trigger manual sync
				for (Account account : accounts) {
					SyncCalls syncCalls = new SyncCalls(context, account);
					syncCalls.triggerManualSync(account);
				}
			} else {
				Log.d(TAG, "Network disconnected");
			}
		} catch (Exception e) {
			// Any failure, whether in account lookup or in a sync call, is swallowed after a fixed
			// log message, so the receiver never throws.
			Log.d(TAG, "Exception Occurred");
		}
	}

}
