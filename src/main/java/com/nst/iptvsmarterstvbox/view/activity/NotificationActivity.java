/*
 * createPendingIntent wraps an explicit intent for this activity. Starting the activity writes
 * true under the key in lookupTable[0] and finishes at once, without setting a layout.
 */
package com.nst.iptvsmarterstvbox.view.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import strings.protection.runtime.support.cipher.text.StringDecoder;

/**
 * Opened by the recording notification's stop action: raises the stop flag that the running
 * download reads, then closes.
 */
public class NotificationActivity extends Activity {
    /**
     * Filled once when the class loads; entry 0 is the preference key written in onCreate.
     */
    private static String[] lookupTable;

    static {
        final String[] ciphered = new String[]{"ScKit-5f50af68b17aa59077d23546e361ee00",};
        final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]),};
        lookupTable = deciphered;
    }

    public static PendingIntent createPendingIntent(int notificationId, Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // notificationId is the request code, so intents for different ids stay distinct
        // PendingIntents; FLAG_IMMUTABLE stops the sender of the intent from changing it.
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply() updates the in-memory preferences at once, so the flag can be read as soon as
        // onCreate returns, before the disk write ends.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(lookupTable[0], true).apply();
        finish();
    }
}
