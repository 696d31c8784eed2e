/*
 * Logs in by sending the credentials as X-USER and X-PASS headers on a POST, and on a 200 reply
 * saves the X-SESSIONID response header in the private preferences file "sessionId". Logout reads
 * that saved id back and sends it as the X-SESSIONID header of a DELETE, so getLogin has to
 * succeed before logout has an id to send. Both methods share one HTTP client and the response and
 * statusCode fields. Each returns the HTTP status, or 0 when the request throws an IOException.
 */
package com.quavedex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class Authenticate {


    String username,password;
    String result ="";
    HttpPost httpPost;
    HttpClient client = new DefaultHttpClient();
    HttpResponse response;
    /**
     * Holds the status of the last request; 0 means the request failed before any reply arrived.
     */
    int statusCode = 0;
    String session_id;
    HttpDelete httpDelete ;

    public int getLogin(Context context,String Url, String userName, String pass) {

        httpPost = new HttpPost(Url);
        Log.d("userName",userName);

        // pass User data to request
        httpPost.setHeader("X-USER",userName);
        httpPost.setHeader("X-PASS",pass);

        // This line execute the request
        try {
            response = client.execute(httpPost);
        } catch (IOException e) {
            e.printStackTrace();
            statusCode = 0;
            return statusCode;
        }
        // If execute threw, status 0 has already been returned, so response here is this call's.
        statusCode = response.getStatusLine().getStatusCode();
        Log.d("status code login..>>>",  String.valueOf(statusCode));
        if(statusCode == HttpURLConnection.HTTP_OK){ // check status code
            Log.d("Resonse...","Response is 200");
            Header header = response.getFirstHeader("X-SESSIONID");
            session_id = header.getValue();

            // Save the session id into shared preferences
            SharedPreferences sessionId = context.getSharedPreferences("sessionId", context.MODE_PRIVATE);
            SharedPreferences.Editor edt = sessionId.edit();
            edt.putString("session_id", session_id);
            edt.commit();
        }
        return statusCode ;

    }


    public int logout(Context context,String Url) {
        SharedPreferences sessionId = context.getSharedPreferences("sessionId", context.MODE_PRIVATE);
        // A missing key gives null here; the cast expects the String that getLogin stored.
        String session_id = (String) sessionId.getAll().get("session_id");

        httpDelete = new HttpDelete(Url);

        // pass session data to request
        httpDelete.setHeader("X-SESSIONID",session_id);

        // This line execute the request
        try {
            response = client.execute(httpDelete);
        } catch (IOException e) {
            e.printStackTrace();
            statusCode = 0;
            return statusCode;
        }
        statusCode = response.getStatusLine().getStatusCode();
        return statusCode ;
    }


}
