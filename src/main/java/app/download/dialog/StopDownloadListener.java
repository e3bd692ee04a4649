/*
 * On click, sets a boolean preference under a decoded key to true in the default shared
 * preferences and asks the helper to save a decoded status. It then shows a short toast and
 * dismisses the shared dialog 500 ms later.
 */
package app.download.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.emeraldtv.pro.R;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class StopDownloadListener implements View.OnClickListener {
    /**
     * Entry 0 is the preference key set to true, entry 1 the status string passed to
     * saveRecordingStatus.
     */
    private static String[] lookupTable;

    static {
        final String[] ciphered = new String[]{"ScKit-5f50af68b17aa59077d23546e361ee00", "ScKit-f55f035031071ec94cf3b8795d449e69",};
        final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]), StringDecoder.decode(ciphered[1]),};
        lookupTable = deciphered;
    }
   public final RecordingHelper helper;
   public final Activity activity;
    public StopDownloadListener(RecordingHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Replaces the helper's prefs field with the default preferences, so helper code that
        // later reads prefs uses this instance.
        helper.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = helper.prefs.edit();
        // The flag is written before saveRecordingStatus runs so the stop is already recorded
        // when it executes.
        editor.putBoolean(lookupTable[0], true);
        // apply updates the in-memory preferences at once, so reads in this process see the flag
        // before saveRecordingStatus runs, even while the disk write is pending.
        editor.apply();
        helper.saveRecordingStatus(activity, lookupTable[1]);
        Toast.makeText(activity, activity.getResources().getString(R.string.download_stopped), Toast.LENGTH_SHORT).show();
        // Dismiss the dialog after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecordingHelper.getDialog().dismiss();
            }
        }, 500);
    }
}
