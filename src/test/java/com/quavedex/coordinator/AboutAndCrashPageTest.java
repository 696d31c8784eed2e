/*
 * Signs in before each test, then checks the About screen's version text and the crash path. setUp
 * saves the process-wide default uncaught-exception handler and tearDown puts it back, because
 * building HomeActivity replaces it. The crash test calls that handler directly, expects home to
 * finish and start the crash page with this process id, and expects the page's close button to
 * kill the process.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: About, and the crash page. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndCrashPageTest {

    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void setUp() throws Exception {
        // Saved before start() and signIn() so the handler put back afterwards is the one in place
        // before any app code ran.
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
        AppTestSupport.stop();
    }

    @Test
    public void aboutShowsTheVersion() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(home).getNextStartedActivity();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The version text shown is 1.0.
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void aCrashOpensItsPageWhichEndsTheProcess() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Calling the handler directly simulates an uncaught exception without actually throwing
        // on the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("home broke"));
        assertTrue(home.isFinishing());

        Intent crash = shadowOf(home).getNextStartedActivity();
        // The crash page gets the dying process id; 0 would mean the extra is missing.
        assertEquals(Process.myPid(), crash.getIntExtra("processId", 0));
        ErrPage page = Robolectric.buildActivity(ErrPage.class, crash).setup().get();
        page.findViewById(R.id.errPageClose).performClick();
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
