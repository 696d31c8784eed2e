/*
 * Walks the first launch from end to end. HomeActivity asks for account selection, the select
 * screen's add button leads to sign-in, and set-up ends in a language dialog whose positive button
 * opens home. Robolectric does not run started activities, so each screen is built from a recorded
 * intent and its result is passed back up by hand with receiveResult. The test then clears the
 * BridgeCoreAPI statics to behave like a new process. It checks that a second HomeActivity starts
 * nothing and restores the account and tenant by itself.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.bridge.accountlib.AuthenticatorActivity;
import com.quavedex.bridge.accountlib.SelectAccountActivity;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: first start (account selection, sign-in, set-up, home); the second start goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void firstStartSignsInAndSetsUpThenTheNextStartGoesStraightHome() throws Exception {
        HomeActivity launcher = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The launcher asks for an account for a result; the select screen is built from that
        // request.
        ShadowActivity.IntentForResult selection = shadowOf(launcher).getNextStartedActivityForResult();
        SelectAccountActivity select = Robolectric.buildActivity(SelectAccountActivity.class, selection.intent).setup().get();
        select.findViewById(com.quavedex.bridge.accountlib.R.id.selectAccountAdd).performClick();
        idle();
        // This request is kept only as the key for passing the sign-in result back. The sign-in
        // screen itself is built from AppTestSupport.signInScreen.
        ShadowActivity.IntentForResult adding = shadowOf(select).getNextStartedActivityForResult();

        AuthenticatorActivity signIn = Robolectric.buildActivity(AuthenticatorActivity.class,
                AppTestSupport.signInScreen(launcher.getPackageName(), "SelectAccountActivity")).setup().get();
        ((TextView) signIn.findViewById(com.quavedex.bridge.accountlib.R.id.username)).setText("coordinator@swach.example");
        ((TextView) signIn.findViewById(com.quavedex.bridge.accountlib.R.id.password)).setText("coord123");
        signIn.findViewById(com.quavedex.bridge.accountlib.R.id.signInButton).performClick();
        idle();
        // the answer to the requesting app carries the account, not its password
        assertFalse(shadowOf(signIn).getResultIntent().hasExtra("USER_PASS"));
        // Results go up innermost first: the sign-in result to the select screen, then the select
        // screen's result to the launcher.
        shadowOf(select).receiveResult(adding.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        shadowOf(launcher).receiveResult(selection.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Lets the set-up that the launcher begins run to its language dialog.
        idle();

        // the set-up ends with the choice of language; its labels come, then home opens
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // After starting home, the launcher finishes itself.
        assertTrue(launcher.isFinishing());
        // The stored account name is the typed user name followed by the "@@swach" suffix.
        Account account = new Account("coordinator@swach.example@@swach", AppTestSupport.ACCOUNT_TYPE);
        assertEquals(account, BridgeCoreAPI.account);
        assertEquals(Integer.valueOf(7), BridgeCoreAPI.currTenant);
        // The label comes from the downloaded language labels, so this shows they were stored.
        assertEquals("Filter by name", new LanguageConstants(launcher).getLabel("app.crm.member.filter.name"));
        // Set-up also filled the Ward table.
        Cursor wards = DBConfig.sdbInitialSetUp.rawQuery("select count(*) from Ward", null);
        wards.moveToFirst();
        assertTrue(wards.getInt(0) > 0);
        wards.close();

        // a new process: nobody in memory, straight home with the saved user
        BridgeCoreAPI.coreAPI = null;
        BridgeCoreAPI.account = null;
        BridgeCoreAPI.currTenant = null;
        // Drains what the first start opened, so the null check below is not met by a leftover
        // intent.
        while (shadowOf(launcher).getNextStartedActivity() != null) {
            // what the first start opened
        }
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the saved user, the second start opens no other screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(account, BridgeCoreAPI.account);
        assertEquals(Integer.valueOf(7), BridgeCoreAPI.currTenant);
    }
}
