/*
 * Installs, in each onCreate, the same process-wide crash handler as BaseActionBarActivity, but
 * without writing a log file. The handler logs the stack trace and cause, starts ErrPage with the
 * process id in the "processId" extra, and finishes the activity. Each call replaces any handler
 * set earlier, including one installed by BaseActionBarActivity.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * This is the base activity class added for handling the unhandled exception in activites holding no action bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Uses BaseActionBarActivity's class name, so crash logs from both base classes carry the same
     * tag.
     */
    static String tag = BaseActionBarActivity.class.toString() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a exception handler added for all activities which extend this activity
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.d(tag,"###################################error occured!!!");
                Writer result = new StringWriter();
                PrintWriter writer = new PrintWriter(result);
                throwable.printStackTrace(writer);
                Log.d(tag, result.toString());
                Log.d(tag,"------------------------------------------------------");
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    // Appends the cause's trace to the same buffer, so the next log shows both
                    // traces.
                    PrintWriter cWriter = new PrintWriter(result);
                    cause.printStackTrace(cWriter);
                }
                Log.d(tag, result.toString());
                int pid = android.os.Process.myPid();
                Log.d(tag,"curr process.....:"+pid);
                Intent errIntent = new Intent(getApplicationContext(),ErrPage.class);
                errIntent.putExtra("processId",pid);
                startActivity(errIntent);
                finish(); // end the existing activity
            }
        });
    }

}
