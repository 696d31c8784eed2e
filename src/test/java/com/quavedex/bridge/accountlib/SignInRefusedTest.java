/*
 * Checks that sign-in refuses a wrong password, an empty password and an empty username, each with
 * its own toast. Only the wrong password needs idle(), since it must go to the server started by
 * AppTestSupport. The empty-field cases are expected to be caught on the screen with no request.
 * Afterwards no account exists and the screen is still open.
 */
package com.quavedex.bridge.accountlib;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: sign-in refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInRefusedTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefusedAndNoAccountIsAdded() throws Exception {
        AuthenticatorActivity signIn = Robolectric.buildActivity(AuthenticatorActivity.class,
                AppTestSupport.signInScreen("com.quavedex.coordinator", "SelectAccountActivity")).setup().get();
        TextView user = (TextView) signIn.findViewById(R.id.username);
        TextView password = (TextView) signIn.findViewById(R.id.password);

        user.setText("coordinator@swach.example");
        password.setText("wrong-password");
        signIn.findViewById(R.id.signInButton).performClick();
        idle();
        // A wrong password is refused by the server, so the toast appears only after idle().
        assertEquals(signIn.getString(R.string.authentication_fail_msg), ShadowToast.getTextOfLatestToast());

        password.setText("");
        signIn.findViewById(R.id.signInButton).performClick();
        // No idle(): the empty password is rejected before any request, so the toast is already
        // there.
        assertEquals(signIn.getString(R.string.password_not_null), ShadowToast.getTextOfLatestToast());

        user.setText("");
        password.setText("coord123");
        signIn.findViewById(R.id.signInButton).performClick();
        // The username check also runs on the screen, shown here with a valid password.
        assertEquals(signIn.getString(R.string.username_not_null), ShadowToast.getTextOfLatestToast());

        // None of the three attempts may leave an account behind or close the sign-in screen.
        assertEquals(0, AccountManager.get(signIn).getAccountsByType(AppTestSupport.ACCOUNT_TYPE).length);
        assertFalse(signIn.isFinishing());
    }
}
