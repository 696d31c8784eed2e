/*
 * Runs self-registration end to end under Robolectric against the server AppTestSupport starts and
 * stops around the test. The flow enters from the account selection screen's sign-up button,
 * registers, then activates on the same screen with the newest OTP the server recorded. The
 * sign-in screen is then opened with the new login already filled in, and the test checks that
 * exactly one account exists for it and holds a full-access token.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: self-registration and activation with the OTP, then sign-in with the new login. */
@RunWith(RobolectricTestRunner.class)
public class SelfRegistrationTest {

    /**
     * Kept from start() so the OTP records can be read.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void registeredUserActivatesWithTheOtpAndSignsIn() throws Exception {
        // The selection screen reads the requesting package and the account type from these
        // extras.
        Intent selection = new Intent().putExtra("requested_package", "com.quavedex.coordinator")
                .putExtra("account_type", AppTestSupport.ACCOUNT_TYPE);
        SelectAccountActivity select = Robolectric.buildActivity(SelectAccountActivity.class, selection).setup().get();
        select.findViewById(R.id.selectAccountSignUp).performClick();
        // The registration screen is built from the intent the sign-up click started.
        SelfRegistrationActivity signUp = Robolectric.buildActivity(SelfRegistrationActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();

        text(signUp, R.id.editText_name, "Ravi Kumar");
        text(signUp, R.id.editText_mobile, "9822000099");
        text(signUp, R.id.editText_email, "ravi@swach.example");
        text(signUp, R.id.editText_password, "ravi1234");
        text(signUp, R.id.editText_confirm_password, "ravi1234");
        signUp.findViewById(R.id.button_register).performClick();
        idle();
        // A successful registration relabels the register button as activate; the same button then
        // drives the second step.
        assertEquals(signUp.getString(R.string.activate), ((TextView) signUp.findViewById(R.id.button_register)).getText().toString());

        JsonArray otps = server.records("/api/session/v1/otp");
        // After registration the confirm-password field takes the OTP; the last record is the one
        // just issued.
        text(signUp, R.id.editText_confirm_password, otps.get(otps.size() - 1).getAsJsonObject().get("otp").getAsString());
        signUp.findViewById(R.id.button_register).performClick();
        idle();

        // the activated user is signed in by the authenticator's sign-in screen, filled in for it
        AuthenticatorActivity signIn = Robolectric.buildActivity(AuthenticatorActivity.class, AppTestSupport.signInScreen(
                "com.quavedex.coordinator", "SIGNUP", "ravi@swach.example", "ravi1234")).setup().get();
        // Lets the pre-filled sign-in run its server request before the account is checked.
        idle();
        // The stored account name is the email with a suffix appended, not the bare email.
        Account account = new Account("ravi@swach.example@@swach", AppTestSupport.ACCOUNT_TYPE);
        AccountManager accountManager = AccountManager.get(signIn);
        // Exactly one account of this type may exist, so a second or duplicate account fails here.
        assertArrayEquals(new Account[]{account}, accountManager.getAccountsByType(AppTestSupport.ACCOUNT_TYPE));
        assertNotNull(accountManager.peekAuthToken(account, "Full access"));
    }

    /**
     * Puts text into a field looked up by id on the given screen.
     */
    private static void text(SelfRegistrationActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
