/*
 * Covers three sign-in rules, each against the server AppTestSupport starts and stops around every
 * test. A member login opens an account named after the login itself, unlike a coordinator login.
 * An inactive user gets its own message and no account. A login signed in with remember-me checked
 * is picked by the account selection screen without asking. The signIn helper fills both fields,
 * clicks sign-in and waits, so each test only asserts on the screen it gets back.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.TextView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in's rules: which session a login opens, how a refusal is told, remember-me. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void memberLoginOpensAMemberSessionUnderItsOwnName() throws Exception {
        AuthenticatorActivity signIn = signIn("9100000000001", "member123");
        // A member account is named with the bare login, with no suffix added as for coordinator
        // logins.
        Account member = new Account("9100000000001", AppTestSupport.ACCOUNT_TYPE);
        assertArrayEquals(new Account[]{member}, AccountManager.get(signIn).getAccountsByType(AppTestSupport.ACCOUNT_TYPE));
        // The session is usable only if a full-access token was stored along with the account.
        assertNotNull(AccountManager.get(signIn).peekAuthToken(member, "Full access"));
    }

    @Test
    public void inactiveUserIsToldTheAccountIsInactive() throws Exception {
        AuthenticatorActivity signIn = signIn("inactive@swach.example", "inactive123");
        // An inactive user gets its own message rather than the generic authentication failure.
        assertEquals(signIn.getString(R.string.user_account_inactive_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountManager.get(signIn).getAccountsByType(AppTestSupport.ACCOUNT_TYPE).length);
    }

    @Test
    public void aRememberedAccountIsChosenWithoutAsking() throws Exception {
        AuthenticatorActivity signIn = Robolectric.buildActivity(AuthenticatorActivity.class,
                AppTestSupport.signInScreen("com.quavedex.coordinator", "SelectAccountActivity")).setup().get();
        // Remember-me must be checked before sign-in for the account to be remembered.
        signIn.findViewById(R.id.checkBox_rememberMe).performClick();
        ((TextView) signIn.findViewById(R.id.username)).setText("coordinator@swach.example");
        ((TextView) signIn.findViewById(R.id.password)).setText("coord123");
        signIn.findViewById(R.id.signInButton).performClick();
        idle();

        Intent selection = new Intent().putExtra("requested_package", "com.quavedex.coordinator")
                .putExtra("account_type", AppTestSupport.ACCOUNT_TYPE);
        SelectAccountActivity select = Robolectric.buildActivity(SelectAccountActivity.class, selection).setup().get();
        // With a remembered account the selection screen finishes at once instead of showing a
        // choice.
        assertTrue(select.isFinishing());
        // The chosen account travels in the result intent, named with the suffix a coordinator
        // login gets.
        assertEquals(new Account("coordinator@swach.example@@swach", AppTestSupport.ACCOUNT_TYPE),
                BridgeAccountHelper.getSelectedAccount(shadowOf(select).getResultIntent()));
    }

    /**
     * Shared by the first two tests: fills both fields, clicks sign-in and idles so the server's
     * answer is in.
     */
    private static AuthenticatorActivity signIn(String user, String password) throws Exception {
        AuthenticatorActivity signIn = Robolectric.buildActivity(AuthenticatorActivity.class,
                AppTestSupport.signInScreen("com.quavedex.coordinator", "SelectAccountActivity")).setup().get();
        ((TextView) signIn.findViewById(R.id.username)).setText(user);
        ((TextView) signIn.findViewById(R.id.password)).setText(password);
        signIn.findViewById(R.id.signInButton).performClick();
        idle();
        return signIn;
    }
}
