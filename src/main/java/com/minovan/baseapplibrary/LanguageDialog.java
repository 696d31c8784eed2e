package com.minovan.baseapplibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.minovan.baseapplibrary.async.GetLanguage;
import com.quavedex.bridge.coreapi.CoreAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**The Object which creates an alert dialog popup for selecting the languages.
 * The default labels are loaded from the bundled property file into shared preferences.
 */

public class LanguageDialog {

    private static final Logger LOG = LoggerFactory.getLogger(LanguageDialog.class);
    private Context context;
    private String targetActivityPath;
    private String labelCriteria;
    private CoreAPI syncAdapter;
    private String currlang;

    public LanguageDialog(Context context, String targetActivityPath, String labelCriteria, CoreAPI syncAdapter,String currlang) {
        this.context = context;
        this.targetActivityPath = targetActivityPath;
        this.labelCriteria = labelCriteria;
        this.syncAdapter = syncAdapter;
        this.currlang=currlang;
        createPreferences();
    }

    /**
     * Writes the label criteria into one preferences file, then copies every key of the bundled
     * properties file into the label file that getLabel reads.
     */
    public void createPreferences() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.base_shared_pref_name),
                context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(context.getString(R.string.base_label_criteria), labelCriteria);
        editor.commit();

        Properties props = new Properties();
        SharedPreferences.Editor editor1 = context.getSharedPreferences(context.getString(R.string.base_created_file),
                context.MODE_PRIVATE).edit();

        InputStream is = null;

        // The properties file is looked up through the context's class loader; a read failure is
        // only printed, and any labels loaded so far are left uncommitted.
        try {
            is = context.getClass().getClassLoader()
                    .getResourceAsStream(context.getString(R.string.base_input_file));

            props.load(is);
            is.close();
            String key, value;
            // Both the loop bound and each key come from a fresh call to stringPropertyNames();
            // the set is not changed inside the loop.
            for (int i = 0; i < props.stringPropertyNames().toArray().length; i++) {
                key = props.stringPropertyNames().toArray()[i].toString();
                value = props.getProperty(key);
                System.out.println(key + " => " + value);
                editor1.putString(key, value);
            }
            editor1.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A codes array that has all the list of the list of the language codes
     * from which the user can select the languge
     * passing the location of the file where the code has to be navigated
     * after succesful labels fetch
     **/
    public void show(String[] codes) {
        new GetLanguage(context, codes, syncAdapter, targetActivityPath,currlang).execute(0);
    }

    /**
     * Passes status 1, so every request made by the chain goes through dooNowOrThrow; the status
     * is carried on to SetLanguageContext and GetLabels.
     */
    public void showNowOrThrow(String[] codes) {
        new GetLanguage(context, codes, syncAdapter, targetActivityPath,currlang).execute(1);

    }
}
