/*
 * Shows an about screen with the app's version name, read from its own package info.
 */
package com.quavedex.coordinator;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutUsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(R.string.aboutUs);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The text is set only when the version view is found. If the package lookup fails,
            // the stack trace is printed and the view keeps its layout text.
            TextView versionName = (TextView) findViewById(R.id.version);
            if (versionName != null) {
                versionName.setText(version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
