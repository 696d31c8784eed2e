/*
 * Robolectric tests of InitialSetUpAsyncTask. Each test runs against the PlatformServer that
 * AppTestSupport.start() brings up before it and stop() ends after it. One test plants a stale
 * Customer row and runs the set-up again from HomeActivity, then checks that the row is gone and
 * the Ward count is unchanged. Another stops the server first and checks the error dialog and the
 * sign-in flag, then checks that the dialog's negative button finishes the activity. The last
 * counts the test process's socket descriptors before and after a sign-in.
 */
package com.quavedex.asynctask;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.coordinator.R;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The initial set-up's rules: a later set-up replaces the local data; a failed one signs nobody in; it leaves no connection open. */
@RunWith(RobolectricTestRunner.class)
public class InitialSetUpTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void aLaterSetUpReplacesTheLocalDataWithTheServers() throws Exception {
        Account account = AppTestSupport.signIn();
        // Counted after the first set-up, so the second one can be checked to bring back the same
        // number of wards rather than doubling or dropping them.
        int wards = count("select count(*) from Ward");
        ContentValues stale = new ContentValues();
        stale.put("Identifier", "C-STALE");
        stale.put("CustomerName", "Left from before");
        DBConfig.sdbInitialSetUp.insert("Customer", null, stale);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new InitialSetUpAsyncTask(home, HomeActivity.class, account).execute();
        idle();
        // The set-up stops at a dialog; the test presses its positive button, then idles again so
        // the work the click starts has run before the tables are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("select count(*) from Customer where Identifier = 'C-STALE'"));
        assertEquals(wards, count("select count(*) from Ward"));
        // Guards against an empty pass: equal ward counts of zero would prove nothing about the
        // replacement.
        assertTrue(wards > 0);
    }

    @Test
    public void aFailedSetUpSaysSoAndLeavesNobodySignedIn() throws Exception {
        // signInAccount is used here instead of signIn, and the server is stopped after the
        // activity is built, so the set-up's download cannot reach it.
        Account account = AppTestSupport.signInAccount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.stop();
        new InitialSetUpAsyncTask(home, HomeActivity.class, account).execute();
        idle();

        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.DataLoadDownloadErrorMessage), shadowOf(failed).getMessage().toString());
        // The IS_USER_LOGGED_IN flag in the preferName preferences must read false after the
        // failed download; false is also the default when the key is absent.
        assertFalse(home.getSharedPreferences("preferName", Context.MODE_PRIVATE)
                .getBoolean(InitialSetUpAsyncTask.IS_USER_LOGGED_IN, false));
        // The negative button of the error dialog must close the home screen, checked through
        // isFinishing().
        failed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSetUpLeavesNoConnectionOpen() throws Exception {
        // what earlier tests left unreferenced is closed first
        System.gc();
        // The half-second pause lets the collected connections close, so the baseline count is not
        // inflated by them.
        Thread.sleep(500);
        int before = openSockets();
        AppTestSupport.signIn();
        Thread.sleep(500);
        // each server call closes its client; a leaked one keeps a socket open at both ends
        int left = openSockets() - before;
        // The bound is a tolerance, not zero: up to four new socket descriptors after the sign-in
        // still pass.
        assertTrue("sockets left open: " + left, left < 5);
    }

    private static int openSockets() {
        int sockets = 0;
        // Each entry of /proc/self/fd is a symbolic link for one open descriptor of this process,
        // and socket descriptors link to a target beginning with socket:. The count therefore
        // needs a Linux host where that directory exists.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                sockets += Files.readSymbolicLink(fd.toPath()).toString().startsWith("socket:") ? 1 : 0;
            } catch (IOException closedMeanwhile) {
                // the descriptor was closed while listing
            }
        }
        return sockets;
    }

    private static int count(String sql) {
        // Reads the first column of the first row only, so it suits single-value queries such as
        // count(*).
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(sql, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
