/*
 * Bound service that gives AccountManager the binder of a new Authenticator on each bind, so
 * system account requests reach Authenticator's methods.
 */
package com.quavedex.bridge.accountlib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AuthenticatorService extends Service {

    private static final String TAG = "AuthenticatorService";

    public AuthenticatorService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind() called with: intent = [" + intent + "]");
        // A new Authenticator is created on every onBind call; no instance is kept between binds.
        IBinder iBinder = new Authenticator(this).getIBinder();
        Log.d(TAG, "onBind() returned: " + iBinder);
        return iBinder;
    }

}
