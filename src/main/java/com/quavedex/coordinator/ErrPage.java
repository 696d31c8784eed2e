package com.quavedex.coordinator;

import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Crash page: shown by the crash handler of the app's screens, which logged the crash. Closing it
 * ends the crashed process (extra "processId"), so the next start begins afresh.
 */
public class ErrPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_err_page);
        final int processId = getIntent().getIntExtra("processId", Process.myPid());
        Button close = (Button) findViewById(R.id.errPageClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Process.killProcess(processId);
            }
        });
    }
}
