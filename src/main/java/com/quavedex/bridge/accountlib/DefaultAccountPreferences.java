/*
 * Shows one line naming the debug server stored in this library's shared preferences, or "Default
 * server" when none is stored. getSharedURL reads the JSON kept under preference_key, parses it
 * with Gson into BridgePreferenceDTO and takes its debugServer value.
 */
package com.quavedex.bridge.accountlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavedex.bridge.accountlib.preference.BridgePreferenceDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAccountPreferences extends AppCompatActivity {

    /**
     * Logger instance for logging.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAccountPreferences.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_account_preferences);

        TextView url = (TextView) findViewById(R.id.message);
        if(url != null)
            url.setText(getSharedURL());
    }



    /**
     * Method will get the shared preference value instance.
     *
     * @return shared preference value as string.
     */
    private String getSharedURL() {

        LOGGER.debug("-> getSharedURL");

        SharedPreferences pref = getSharedPreferences("com_quavedex_bridge_account_shared_pref", Context.MODE_MULTI_PROCESS);
        // An absent key yields the empty default, which skips parsing and keeps "Default server".
        String serialisedData = pref.getString("preference_key", "");

        String serverURL = "Default server";
        if (serialisedData.length() > 0) {
            Gson gson = new Gson();
            BridgePreferenceDTO preference = gson.fromJson(serialisedData, BridgePreferenceDTO.class);
            // A stored preference without a debugServer value also keeps the default label.
            if (preference.debugServer != null) {
                serverURL = preference.debugServer;
            }
        }
        LOGGER.debug("<- getSharedURL returning {}", serverURL);
        return serverURL;
    }

    }
