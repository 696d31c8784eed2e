/*
 * Shows a quotation page in a WebView. It reads a NotificationDTO from the intent extra
 * "notificationDTOJSON" as JSON, picks an HTML template by the current tenant login and fills the
 * template's ${key} placeholders from the notification's params. The result loads with the assets
 * web folder as base URL, and a progress dialog stays up until the page finishes.
 */
package com.quavedex.coordinator;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.quavedex.bridge.platform.dto.NotificationDTO;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.text.StrSubstitutor;

public class QuotationWebViewActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across instances and reassigned by every onCreate.
     */
    public static WebView mWebView;
    private String notificationDTOJSON;
    private NotificationDTO notificationDTO;
    private Map<String, String> hashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation_web_view);

        final ProgressDialog pd = ProgressDialog.show(this, "", "Loading...", true);

        mWebView = (WebView) findViewById(R.id.webView);

        notificationDTOJSON = getIntent().getStringExtra("notificationDTOJSON");
        // Gson returns null for a missing extra, and the getParams call on the next line then
        // throws.
        notificationDTO = new Gson().fromJson(notificationDTOJSON,NotificationDTO.class);
        hashMap = notificationDTO.getParams();

        String htmlText = getHtmlText();

        mWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Routes page console output to the log; returning true marks each message
                // handled.
                Log.e(cm.message() , " -- From line "+ cm.lineNumber() + " of " + cm.sourceId() );
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if (pd.isShowing() && pd!=null){
                    pd.dismiss();
                }
            }
        });

        mWebView.getSettings().setSupportZoom(true);

        //To disable long clicking text
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebView.setLongClickable(false);

        // Relative links in the template resolve against the assets web folder through this base
        // URL.
        mWebView.loadDataWithBaseURL("file:///android_asset/web/index.html", htmlText, "text/html", "UTF-8", "");
    }

    private String getHtmlText() {
        String template;
        // currentTenantLogin must be non-null here, or equals throws.
        if (BridgeCoreAPI.currentTenantLogin.equals("swachplus")){
            //Specific template ONLY for the swachplus tenant
            template = AppConstants.getSpecificTemplate();

        } else if (BridgeCoreAPI.currentTenantLogin.equals("smsmum")){
            //Specific template ONLY for the smsmum tenant
            template = AppConstants.getSMSSpecificTemplate();

        } else{
            //Common template
            template = AppConstants.getTemplate();
        }

        Map<String, String> htmlValues = null;
        // With null params, htmlValues stays null; the substitutor then finds no values and leaves
        // placeholders as written.
        if (hashMap != null) {
            htmlValues = new HashMap<>();
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                // NotificationVariableMapper builds some values as HTML (the product table), so they
                // go into the page as they are.
                htmlValues.put(entry.getKey(), entry.getValue());
            }
        }

        // Example: the template text "Total ${amount}" with amount mapped to "500" becomes "Total
        // 500"; values, including HTML fragments, go in unescaped.
        StrSubstitutor sub = new StrSubstitutor(htmlValues);
        return sub.replace (template);
    }
}
