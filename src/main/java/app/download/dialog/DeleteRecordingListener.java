/*
 * Deletes one recording file on click. It then rebuilds the shared recordings list from
 * RecordingHelper.listRecordings, keeping only paths that end with a decoded suffix, and refreshes
 * the adapter. When nothing qualifies it clears the list and shows the empty view. Half a second
 * after a successful delete it dismisses RecordingHelper's dialog. If the file is missing or
 * delete returns false, nothing happens: there is no toast and no refresh, and the dialog stays
 * open.
 */
package app.download.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.emeraldtv.pro.R;
import com.nst.iptvsmarterstvbox.view.activity.RecordingActivity;
import com.nst.iptvsmarterstvbox.view.adapter.RecordingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class DeleteRecordingListener implements View.OnClickListener {
    /**
     * Holds one decoded string, the suffix a listed path must end with to count as a recording; it
     * is decoded once when the class loads.
     */
    private static String[] lookupTable;

    static {
        final String[] ciphered = new String[]{"ScKit-cdadde079e916a306c36091ca5684bb6",};
        final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]),};
        lookupTable = deciphered;
    }

    public final RecordingHelper helper;
    public final File file;
    public final RecordingActivity activity;
    public final ArrayList recordings;
    public final RecordingAdapter adapter;
    public final TextView emptyView;

    public DeleteRecordingListener(RecordingHelper helper, File file, RecordingActivity activity, ArrayList recordings, RecordingAdapter adapter, TextView emptyView) {
        this.helper = helper;
        this.file = file;
        this.activity = activity;
        this.recordings = recordings;
        this.adapter = adapter;
        this.emptyView = emptyView;
    }
    @Override
    public void onClick(View v) {
        if (file.exists()) {
            if (file.delete()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.recording_deleted), Toast.LENGTH_SHORT).show();
                final File[] files = RecordingHelper.listRecordings(activity);
                if (files != null && files.length > 0) {
                    recordings.clear();
                    for (File file : files) {
                         // The loop variable shadows the file field, so this tests each listed
                         // entry's path, not the file just deleted.
                         if (file.toString().endsWith(lookupTable[0])) {
                            recordings.addAll(Arrays.asList(file));
                        }
                    }
                    // The list was just refilled, so this separates a listing with matching files
                    // from one holding only other files; that second case ends like an empty
                    // listing.
                    if (recordings != null && recordings.size() > 0) {
                        adapter.refresh();
                    } else{
                        recordings.clear();
                        adapter.refresh();
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    recordings.clear();
                    adapter.refresh();
                    emptyView.setVisibility(View.VISIBLE);
                }

                // Dismiss the dialog after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecordingHelper.getDialog().dismiss();
                    }
                }, 500);

            }
        }
    }
}
