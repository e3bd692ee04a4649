/*
 * On click, checks the name and then the duration field, showing a toast for the first problem
 * found. It then hands the URL, parsed duration, name and folder text to a new RecordingSession,
 * and dismisses the shared dialog 500 ms later. A failed check leaves the dialog open and starts
 * nothing.
 */
package app.download.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.emeraldtv.pro.R;

/**
 * Validates the dialog inputs, starts a RecordingSession and closes the dialog.
 */
public class StartDownloadListener implements View.OnClickListener {
    public final RecordingHelper helper;
    public final EditText durationField;
    public final Activity activity;
    public final String url;
    public final EditText nameField;
    public final EditText folderField;

    public StartDownloadListener(RecordingHelper helper, EditText durationField, Activity activity, String url, EditText nameField, EditText folderField) {
        this.helper = helper;
        this.durationField = durationField;
        this.activity = activity;
        this.url = url;
        this.nameField = nameField;
        this.folderField = folderField;
    }
    @Override
    public void onClick(View v) {
        if (validateInputs()) {
            // validateInputs has just parsed this same text successfully, so the fallback 0
            // applies only if parsing now fails.
            int duration = 0;
            try {
                duration = RecordingHelper.parseDuration(durationField.getText().toString());
            } catch (NumberFormatException ignored) {
            }

            // Creating the inner RecordingSession through the helper is all that starts the download;
            // no reference is kept.
            helper.new RecordingSession(activity, url, duration, nameField.getText().toString(), true, folderField.getText().toString());

            // Dismiss the dialog after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RecordingHelper.getDialog().dismiss();
                }
            }, 500);
        }
    }

    /**
     * Both emptiness checks trim, so a field of only spaces counts as empty. parseDuration,
     * however, receives the untrimmed text, so surrounding spaces reach it.
     */
    public final boolean validateInputs() {
        if (this.nameField.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.input_filename), Toast.LENGTH_LONG).show();
            return false;
        } else if (this.durationField.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.input_duration), Toast.LENGTH_LONG).show();
            return false;
        } else if (this.durationField.getText().toString().trim().length() != 0) {
            try {
                // Only NumberFormatException counts as invalid; the parsed value is dropped here
                // and parsed again in onClick.
                RecordingHelper.parseDuration(this.durationField.getText().toString());
                return true;
            } catch (NumberFormatException nfe) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_correct_duaration), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

}
