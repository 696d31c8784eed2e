/*
 * Writes timestamped lines to a log file in a folder named after the app, on external storage or,
 * when that directory is null, under the data directory. The constructor fixes the target file
 * once; each appendLog call opens that file in append mode, writes one line and closes it.
 */
package com.minovan.baseapplibrary.logs;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logs {
    private static final String BASE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String LOG_SEPERATOR = " --> ";
    private static final String LOG_DATE_SEPERATOR = " : ";
    private static final String SEPERATOR = "/";
    private File logFile;
    private String appName;
    private Context context;

    public Logs(Context context, String appName) {
        this.context = context;
        this.appName = appName;
        createLogFile();
    }

    public void createLogFile() {
        String filePath;
        if (Environment.getExternalStorageDirectory() == null) {
            filePath = Environment.getDataDirectory().getAbsolutePath()
                    + SEPERATOR + appName;
        } else {
            filePath = BASE_PATH + SEPERATOR + appName;
        }
        File dir = new File(filePath);
        if (!dir.exists()) {
            // A folder that was just created holds no files, so the first log is app.log.
            dir.mkdirs();
            filePath = filePath + SEPERATOR + "app.log";
        } else {
            // With an existing directory the file index is the entry count minus one, so two files
            // already present selects "app1.log"; index 0 (or an empty directory) is "app.log".
            int len = dir.list().length;
            filePath = filePath + SEPERATOR + "app" + (len > 1 ? String.valueOf(len - 1) : "") + ".log";
        }
        logFile = createFile(filePath);
        long fileLength = logFile.length();
        // Dividing by 1024 twice in integer arithmetic gives whole mebibytes, so rollover starts
        // at 2 MiB. A 1.5 MiB file gives 1 and is kept. A 2,097,152-byte file gives 2 and is
        // replaced by a new file named from the current entry count, e.g. app3.log when the folder
        // has three entries.
        if ((fileLength / 1024 / 1024) > 1) {
            filePath = dir.getAbsolutePath() + SEPERATOR
                    + "app" + dir.list().length + ".log";
            logFile = createFile(filePath);
        }
    }

    /**
     * Returns the File even when creation fails, since errors are only printed; a later write in
     * appendLog then meets the missing file.
     */
    public File createFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public void appendLog(String title, String data) {
        String dataToWrite = null;
        BufferedWriter bw = null;
        String simpleClassname = context.getClass().getSimpleName();
        String currentTime = new SimpleDateFormat(
                "dd-MMM-yyyy HH:mm:ss").format(new Date());
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        // The element at index 3 supplies the method name for both the logcat line and the file
        // line; which frame that is depends on the runtime's stack layout.
        StackTraceElement printMethodName = traceElements[3];
        Log.d("LOGS", "#########     " + printMethodName.getMethodName());
        // Line shape: time, " : ", Context class, " --> ", method, " --> ", title, six spaces,
        // data.
        dataToWrite = currentTime + LOG_DATE_SEPERATOR + simpleClassname
                + LOG_SEPERATOR + printMethodName.getMethodName()
                + LOG_SEPERATOR + title + "      " + data;
        try {
            // The writer is opened with append set to true and closed on every call, so each line
            // reaches the file before the method returns; on an exception the line is lost and the
            // stack trace is printed.
            bw = new BufferedWriter(new FileWriter(logFile, true));
            bw.append(dataToWrite);
            bw.newLine();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
