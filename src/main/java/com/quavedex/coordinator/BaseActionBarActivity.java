/*
 * Base activity that, in each onCreate, installs a process-wide default uncaught exception
 * handler. On a crash, the handler logs the stack trace and its cause and appends the text to a
 * log file through LogsToSD. It then starts ErrPage with the process id in the "processId" extra
 * and finishes the activity. Each new instance replaces the handler, so a crash uses whichever
 * activity installed it most recently.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class BaseActionBarActivity extends AppCompatActivity{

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
                    // The cause's trace is written into the same buffer, so the next log and the
                    // saved file hold both traces.
                    PrintWriter cWriter = new PrintWriter(result);
                    cause.printStackTrace(cWriter);
                }
                Log.d(tag, result.toString());
                String stackTrace = result.toString();
                // LogsToSD receives the application context from ContextClass rather than this
                // activity.
                LogsToSD logObj = new LogsToSD(new ContextClass().getAppContext());
                //write the crash log to logfile
                logObj.appendLog("CRASH LOG",stackTrace);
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
