/*
 * Drives the account library's password screens under Robolectric against the platform server that
 * AppTestSupport starts before each test and stops after it. One test goes from the sign-in screen
 * through forgot-password to the reset screen, filled with the newest OTP the server recorded. The
 * other changes the password from the coordinator home menu, starting from the old password
 * coord123. Both end in assertOnlySignsInWith, which checks that the old password is refused and
 * the new one both finishes the sign-in and is the password stored on the account.
 */
package com.quavedex.bridge.accountlib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.quavedex.coordinator.HomeActivity;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: forgot password, and change password; afterwards only the new password signs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Login typed into the sign-in screen; the account stored for it is named with an extra
     * suffix, as in ACCOUNT, and that name is what AccountManager is queried with.
     */
    private static final String USER = "coordinator@swach.example";
    private static final Account ACCOUNT = new Account(USER + "@@swach", AppTestSupport.ACCOUNT_TYPE);

    /**
     * Kept from start() so a test can read the OTP records the server kept.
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
    public void forgottenPasswordIsReplacedWithTheOtpAndKey() throws Exception {
        AuthenticatorActivity signIn = signInScreen();
        // The username is typed before forgot password is clicked, and the forgot screen is built
        // from the intent that click started.
        text(signIn, R.id.username, USER);
        signIn.findViewById(R.id.forgotPassword).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        forgot.findViewById(R.id.button).performClick();
        // Lets the queued OTP request complete before the next started activity is read.
        idle();

        ChangePasswordWhenForgotActivity reset = Robolectric.buildActivity(ChangePasswordWhenForgotActivity.class,
                shadowOf(forgot).getNextStartedActivity()).setup().get();
        text(reset, R.id.newPassword, "fresh123");
        text(reset, R.id.confirmPassword, "fresh123");
        // The last record is the newest OTP, the one issued by this request; if none was recorded,
        // get(-1) throws and the test errors.
        JsonArray otps = server.records("/api/session/v1/otp");
        text(reset, R.id.otp, otps.get(otps.size() - 1).getAsJsonObject().get("otp").getAsString());
        reset.findViewById(R.id.changePwd1).performClick();
        idle();
        // The success toast is the only sign the reset was accepted before signing in again.
        assertEquals(reset.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        assertOnlySignsInWith("fresh123", "coord123");
    }

    @Test
    public void changedPasswordIsTheOneThatSignsIn() throws Exception {
        // An account must already exist so HomeActivity opens signed in and offers the
        // change-password menu item from the coordinator's resources.
        AppTestSupport.signInAccount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(com.quavedex.coordinator.R.id.action_change_password);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        text(change, R.id.currentPaswd, "coord123");
        text(change, R.id.newPassword, "fresh123");
        text(change, R.id.cnfmPassword, "fresh123");
        change.findViewById(R.id.button1).performClick();
        idle();
        assertEquals(change.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The change screen also writes the new password into the AccountManager entry, not only
        // to the server.
        assertEquals("fresh123", AccountManager.get(change).getPassword(ACCOUNT));

        assertOnlySignsInWith("fresh123", "coord123");
    }

    /**
     * The refused password is tried first so the failure toast is checked while the screen stays
     * open; the same screen then signs in with the right one, and isFinishing true marks success.
     */
    private void assertOnlySignsInWith(String password, String refused) throws Exception {
        AuthenticatorActivity signIn = signInScreen();
        text(signIn, R.id.username, USER);
        text(signIn, R.id.password, refused);
        signIn.findViewById(R.id.signInButton).performClick();
        idle();
        assertEquals(signIn.getString(R.string.authentication_fail_msg), ShadowToast.getTextOfLatestToast());

        text(signIn, R.id.password, password);
        signIn.findViewById(R.id.signInButton).performClick();
        idle();
        assertTrue(signIn.isFinishing());
        assertEquals(password, AccountManager.get(signIn).getPassword(ACCOUNT));
    }

    /**
     * Opens sign-in the way the coordinator package's account selection screen would.
     */
    private static AuthenticatorActivity signInScreen() throws Exception {
        return Robolectric.buildActivity(AuthenticatorActivity.class,
                AppTestSupport.signInScreen("com.quavedex.coordinator", "SelectAccountActivity")).setup().get();
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
