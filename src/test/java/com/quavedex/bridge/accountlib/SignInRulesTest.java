package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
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

/** The sign-in's rules: which session a login opens, and how a refusal is told. */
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
        Account member = new Account("9100000000001", AppTestSupport.ACCOUNT_TYPE);
        assertArrayEquals(new Account[]{member}, AccountManager.get(signIn).getAccountsByType(AppTestSupport.ACCOUNT_TYPE));
        assertNotNull(AccountManager.get(signIn).peekAuthToken(member, "Full access"));
    }

    @Test
    public void inactiveUserIsToldTheAccountIsInactive() throws Exception {
        AuthenticatorActivity signIn = signIn("inactive@swach.example", "inactive123");
        assertEquals(signIn.getString(R.string.user_account_inactive_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountManager.get(signIn).getAccountsByType(AppTestSupport.ACCOUNT_TYPE).length);
    }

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
