/*
 * Broadcast receiver that scans incoming SMS for a one-time password. onReceive decodes each PDU
 * of an SMS_RECEIVED intent and checks the sender address against fixed sender codes. On a match
 * it passes the last six characters of the body to setOTP on SelfRegistrationActivity or
 * ChangePasswordWhenForgotActivity, chosen by the purpose given to the constructor. The Context
 * passed to onReceive is cast to that activity, so the receiver must be registered from it. Errors
 * are logged and swallowed.
 */
package com.quavedex.bridge.accountlib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.quavedex.bridge.accountlib.ChangePasswordWhenForgotActivity;
import com.quavedex.bridge.accountlib.SelfRegistrationActivity;

public class IncomingSms extends BroadcastReceiver {
    String TAG = "IncomingSms";
    int purpose;
    /**
     * Purpose codes compared with the constructor argument: 1 selects self-registration and 2
     * selects forgot-password. Any other value still reads messages but delivers no OTP.
     */
    int FORGOT_PASSWORD = 2, SELF_REGISTRATION = 1;


    public IncomingSms(int purpose) {
        this.purpose = purpose;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("-->@@" + TAG, "--->  OnReceive  ");
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    // The raw PDUs sit under the "pdus" extra. A multi-part message arrives as
                    // several PDUs, and each is decoded and checked on its own, so setOTP can run
                    // once per part.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        for (int i = 0; i < pdus.length; i++) {
                            SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String senderNo = msg.getDisplayOriginatingAddress();
                            String body = msg.getDisplayMessageBody();
                            Log.e("-->@@" + TAG, "Sender Number =" + senderNo);
                            Log.d("-->@@" + TAG, "Message=" + body);
                            try {
                                // The match reduces to the address containing one of two codes,
                                // since each exact form listed also contains its bare code. For a
                                // body ending "...is 482913" the OTP becomes "482913". A body
                                // shorter than six characters makes substring throw, which the
                                // inner catch logs.
                                if (senderNo.equals("AM-IGGBLR")
                                        || senderNo.equals("AD-IGGBLR")
                                        || senderNo.contains("IGGBLR")
                                        || senderNo.contains("VM-IGGIND")
                                        || senderNo.contains("IGGIND")) {
                                    // the OTP is the last six characters of the message
                                    String OTP = body.substring(body.length() - 6);
                                    Log.d("-->@@" + TAG, "OTP=" + OTP);
                                    // If the context is not the expected activity, the
                                    // ClassCastException lands in the catch below and is only
                                    // logged.
                                    if (purpose == SELF_REGISTRATION)
                                        ((SelfRegistrationActivity) context).setOTP(OTP);
                                    else if (purpose == FORGOT_PASSWORD)
                                        ((ChangePasswordWhenForgotActivity) context).setOTP(OTP);

                                }
                            } catch (Exception e) {
                                // Because this catch is inside the loop, a failing PDU is logged
                                // and the next PDU is still processed.
                                Log.e("-->@@" + TAG, "Exception Occur");
                                Log.e("-->@@" + TAG, "Exception occur in detecting sms  cause=" + e.getCause() + "  , Message = " + e.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached when reading or casting the pdus extra fails, which abandons the
                    // whole broadcast.
                    Log.e("-->@@" + TAG, "Exception Occur");
                    Log.e("-->@@" + TAG, "Exception occur in detecting sms  cause=" + e.getCause() + "  , Message = " + e.getMessage());
                }
            }
            Log.e("<--@@" + TAG, "<---  OnReceive  ");
        }
    }
}
