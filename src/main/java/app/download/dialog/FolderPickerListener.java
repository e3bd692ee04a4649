/*
 * Opens a FolderPicker on each click. When a folder is chosen, it stores the folder in the path
 * field, in the text field and in preferences under a decoded key, then shows a long toast with a
 * decoded prefix. On API 30 (Android R) and above it calls showFolderChooser, below that
 * showLegacyChooser, both with an empty start path. Each click flips showFiles after the picker is
 * set up, so the first click passes true, the second false, and so on.
 */
package app.download.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.media.player.download.FolderPicker;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class FolderPickerListener implements View.OnClickListener {
    public final RecordingHelper helper;
    public final Activity activity;

    public final EditText pathField;
    public final SharedPreferences preferences;
    /**
     * The last folder chosen, written from the picker callback; it starts empty.
     */
    public String path;
    public boolean showFiles;

    public FolderPickerListener(RecordingHelper helper, Activity activity, EditText pathField, SharedPreferences preferences) {
        this.helper = helper;
        this.activity = activity;
        this.pathField = pathField;
        this.preferences = preferences;
        this.path = "";
        this.showFiles = true;
    }

    @Override
    public void onClick(View v) {
        FolderPicker folderPicker = new FolderPicker(activity, new FolderPicker.FolderSelectedListener() {
            // Entry 0 is the preference key the folder is saved under, entry 1 the text put before
            // the folder in the toast.
            private static String[] lookupTable;
            static {
                final String[] ciphered = new String[]{"ScKit-87c7752406f9fbae6d35198d0c4c4bea", "ScKit-921b2043c4f9b588775a386d968846904af6afc70ddca76afc1200bd7e3ceb17",};
                final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]), StringDecoder.decode(ciphered[1]),};
                lookupTable = deciphered;
            }

            @Override
            public void onFolderChosen(String folder) {
                FolderPickerListener.this.path = (folder);
                pathField.setText(folder);
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString(lookupTable[0], folder);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process sees the folder straight away.
                editor.apply();
                Toast.makeText(activity, lookupTable[1] + folder,
                        Toast.LENGTH_LONG).show();
            }
        });
        folderPicker.setShowFiles(showFiles);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folderPicker.showFolderChooser("");
        } else {
            folderPicker.showLegacyChooser("");
        }
        showFiles = !showFiles;
    }

}
