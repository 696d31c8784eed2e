package com.quavedex.testsupport;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Process;
import com.quavedex.syncdata.SyncService;
import org.robolectric.shadows.ShadowBinder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.assertTrue;

import com.quavedex.asynctask.InitialSetUpAsyncTask;
import com.quavedex.bridge.accountlib.Authenticator;
import com.quavedex.bridge.accountlib.helper.LoginHelper;
import com.quavedex.bridge.accountlib.utils.Utils;
import com.quavedex.bridge.security.BridgeAccountType;
import com.quavedex.bridge.security.BridgeSessionHelper;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.stub.PlatformServer;
import com.quavedex.utils.BridgeCoreAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the app's Robolectric tests: the stand-in platform server and a signed-in user.
 * An area test: start() in @Before, signIn(), then build its entry screen; stop() in @After.
 *
 * How asynchronous work runs in these tests (Robolectric 4.18, PAUSED looper mode):
 * - start() makes every AsyncTask run its doInBackground at once, on the thread that executes it
 *   (ShadowPausedAsyncTask.overrideExecutor with a direct executor), so the HTTP calls to the
 *   stand-in are done when execute() (or the click that starts the task) returns.
 * - onPostExecute, AccountManager callbacks and anything else posted to the main looper run only
 *   when the test calls idle(). So: click or execute, then idle(), then check.
 * - Dialogs: ShadowAlertDialog.getLatestAlertDialog(); toasts: ShadowToast.getTextOfLatestToast();
 *   started screens: shadowOf(activity).getNextStartedActivity(), then
 *   Robolectric.buildActivity(theClass, thatIntent).setup(). The started screens are one queue
 *   for the whole application, oldest first, whichever activity is asked.
 * - Statics outlive a test (one class loader): start() forgets the signed-in user and the
 *   database handle of the last test.
 */
public final class AppTestSupport {

    /**
     * The sign-in adds its account under this type, and start() registers an authenticator for it.
     */
    public static final String ACCOUNT_TYPE = "com.quavedex.coordinator";
    /** The seeded coordinator of tenant swach (id 7), as the sign-in names the account. */
    public static final String USER = "coordinator@swach.example@@swach";
    public static final String PASSWORD = "coord123";

    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private static PlatformServer server;

    private AppTestSupport() {
    }

    /** The stand-in on 127.0.0.1:18089 with its seed, AsyncTasks inline, nobody signed in. */
    public static PlatformServer start() {
        // Releases a server left running by a test whose @After did not run, so the port can be
        // taken again.
        stop();
        ShadowPausedAsyncTask.overrideExecutor(DIRECT);
        // These statics outlive a test, and signIn() fills them again. Left as they were, the next
        // test would reuse the last session and database handle.
        BridgeCoreAPI.coreAPI = null;
        BridgeCoreAPI.account = null;
        BridgeCoreAPI.sessionManager = null;
        BridgeCoreAPI.currentTenantEmailId = new ArrayList<String>();
        if (DBConfig.sdbInitialSetUp != null) {
            DBConfig.sdbInitialSetUp.close();
            DBConfig.sdbInitialSetUp = null;
        }
        // Registers an authenticator for the account type with the shadow AccountManager, so the
        // account can be added under it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAuthenticator(ACCOUNT_TYPE);
        // Up to 120 attempts 500 ms apart, about a minute, before the port error is thrown.
        for (int attempt = 1; server == null; attempt++) {
            try {
                server = PlatformServer.start(PlatformServer.DEFAULT_PORT);
            } catch (UncheckedIOException portInUse) {
                // another test run on this machine holds the port for a moment
                if (attempt == 120) {
                    throw portInUse;
                }
                sleep();
            }
        }
        return server;
    }

    private static void sleep() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt ends the retry with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs what is waiting on the main looper (onPostExecute, callbacks, started screens). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the system's AccountManager does for addAccount(type, "Full access", features, ...):
     * it asks the app's authenticator and starts the sign-in screen it answers with.
     */
    public static Intent signInScreen(String... features) throws Exception {
        return new Authenticator(RuntimeEnvironment.getApplication())
                .addAccount(null, ACCOUNT_TYPE, "Full access", features, null)
                .getParcelable(AccountManager.KEY_INTENT);
    }

    /**
     * Signs the seeded coordinator in as the program does: signInAccount(), then the initial
     * set-up (data, language and labels) run from the home screen. Leaves the app database open
     * (DBConfig.sdbInitialSetUp) and BridgeCoreAPI filled in.
     */
    public static Account signIn() throws Exception {
        Account account = signInAccount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // doInBackground runs inside execute(); the idle() after it runs onPostExecute, which
        // shows the dialog confirmed next.
        new InitialSetUpAsyncTask(home, HomeActivity.class, account).execute();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what confirming the dialog posted, including the home screen that is drained below.
        idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen the set-up opened: the caller starts its own screen
        }
        return account;
    }

    /**
     * The seeded coordinator's account without the set-up: the session the authenticator gets
     * from the server, the account it adds with it, and the core API HomeActivity sets up.
     */
    public static Account signInAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = Utils.getBaseURL(app, app.getPackageName());
        String session = BridgeSessionHelper.createSession(baseUrl + BridgeAccountType.USER.getAPI(), USER, PASSWORD,
                LoginHelper.getLoginHeaders(app, baseUrl, app.getPackageName()));
        Account account = new Account(USER, ACCOUNT_TYPE);
        AccountManager accountManager = AccountManager.get(app);
        accountManager.addAccountExplicitly(account, PASSWORD, null);
        // The session is stored under the same auth token type that signInScreen() asks for, "Full
        // access".
        accountManager.setAuthToken(account, "Full access", session);
        // Records the user against the app's package name in the ACCOUNT_MANAGER preferences.
        app.getSharedPreferences("ACCOUNT_MANAGER", Context.MODE_PRIVATE).edit().putString(USER, app.getPackageName()).commit();

        HomeActivity.signIn(app, account);
        return account;
    }

    /** What the system's sync manager does on the request: runs the adapter SyncService hands out. */
    public static void runSyncAdapter(Account account) throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // Binds the way the sync manager does, with the sync adapter action.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        // Makes the adapter see the call as coming from the system uid, as a call from the sync
        // manager would.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        final CountDownLatch finished = new CountDownLatch(1);
        // The adapter syncs on its own thread, so the latch waits for onFinished rather than for
        // startSync to return.
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, "com.quavedex.coordinator", account, new Bundle());
        // The test fails if the sync has not finished within 60 seconds.
        assertTrue(finished.await(60, TimeUnit.SECONDS));
    }
}
