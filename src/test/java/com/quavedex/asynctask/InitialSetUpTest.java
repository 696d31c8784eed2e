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

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The initial set-up's rules: a later set-up replaces the local data; a failed one signs nobody in. */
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
        // Counted before the set-up, to show reference data is reloaded unchanged while customers
        // are replaced.
        int wards = count("select count(*) from Ward");
        ContentValues stale = new ContentValues();
        stale.put("Identifier", "C-STALE");
        stale.put("CustomerName", "Left from before");
        // A customer the server does not have; it must be gone afterwards.
        DBConfig.sdbInitialSetUp.insert("Customer", null, stale);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new InitialSetUpAsyncTask(home, HomeActivity.class, account).execute();
        idle();
        // Confirms the dialog the set-up shows. The checks below need the work that runs after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("select count(*) from Customer where Identifier = 'C-STALE'"));
        assertEquals(wards, count("select count(*) from Ward"));
        // Guards against the ward check passing as 0 == 0.
        assertTrue(wards > 0);
    }

    @Test
    public void aFailedSetUpSaysSoAndLeavesNobodySignedIn() throws Exception {
        Account account = AppTestSupport.signInAccount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Stopped before the task runs, so the download fails.
        AppTestSupport.stop();
        new InitialSetUpAsyncTask(home, HomeActivity.class, account).execute();
        idle();

        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.DataLoadDownloadErrorMessage), shadowOf(failed).getMessage().toString());
        assertFalse(home.getSharedPreferences("preferName", Context.MODE_PRIVATE)
                .getBoolean(InitialSetUpAsyncTask.IS_USER_LOGGED_IN, false));
        // The negative answer closes the home screen.
        failed.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    private static int count(String sql) {
        Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(sql, null);
        // count(*) always yields exactly one row.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
