/*
 * Builds HomeActivity and follows the first screen it starts, if there is one. It then prints the
 * visible text of that screen's view tree, so the running app can be seen without a device.
 */
package com.quavedex.coordinator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavedex.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README ("Start"), not a test: starts the stand-in platform server,
 * launches the launcher activity under Robolectric and prints the screen it reaches.
 * Run with: mvn -B -o test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        AppTestSupport.start();
        try {
            Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // start() leaves nobody signed in, so HomeActivity may start another screen. Only that
            // first one is followed, not any it starts in turn.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // The class name is resolved by reflection so whatever activity the launcher picks
                // can be built.
                Class<? extends Activity> reached = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(reached, next).setup().get();
            }
            StringBuilder out = new StringBuilder("\nThe launcher reached " + screen.getClass().getSimpleName()
                    + " \"" + screen.getTitle() + "\":\n");
            describe(screen.getWindow().getDecorView(), out);
            System.out.println(out);
        } finally {
            // The finally block frees the server port even when building a screen throws.
            AppTestSupport.stop();
        }
    }

    private static void describe(View view, StringBuilder out) {
        // Returning here skips the whole subtree of a view that is invisible or gone.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets. A missing hint becomes "[null]"
            // through string concatenation, and the next check drops that.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) {
                out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the output follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
