/*
 * Drives RecordingActivity under Robolectric on real files in a folder of the public Documents
 * directory, which setUp creates and the tests fill with names ending in SUFFIX. Each test opens
 * the activity, clicks buttons or list rows, takes the open dialog from
 * RecordingHelper.getDialog() and checks files, list counts, toasts, preferences and dialog
 * visibility. Dialogs that close after a success stay open until the main looper advances by 500
 * ms, which waitForDismissDelay does.
 */
package com.nst.iptvsmarterstvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.download.dialog.RecordingHelper;

import com.emeraldtv.pro.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordingActivityTest {
    /** The recording suffix, the stop flag key and the stopped status, as hidden tokens. */
    private static final String SUFFIX = "ScKit-cdadde079e916a306c36091ca5684bb6";
    /**
     * SUFFIX and STOP_KEY repeat the literals given to StringDecoder in RecordingActivity and
     * NotificationActivity.
     */
    private static final String STOP_KEY = "ScKit-5f50af68b17aa59077d23546e361ee00";
    private static final String STOPPED = "ScKit-f55f035031071ec94cf3b8795d449e69";

    private File folder;

    @Before
    public void setUp() {
        // The tests expect RecordingHelper.listRecordings to list this folder when no other has
        // been chosen.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "ScKit-d4baa856a9f43cb237b25acb29df7c8f");
        // The mkdirs result is not checked, since the folder may already exist.
        folder.mkdirs();
    }

    private static File create(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // createNewFile returns false if the file already exists, so a leftover file fails the
        // test here.
        assertTrue(file.createNewFile());
        return file;
    }

    private static RecordingActivity open() {
        // setup() resumes the activity, so onResume has loaded the list before the test reads it.
        return Robolectric.buildActivity(RecordingActivity.class).setup().get();
    }

    private static String text(RecordingActivity activity, int id) {
        return activity.getString(id);
    }

    private static void waitForDismissDelay() {
        // Advances the paused main looper by 500 ms so delayed work runs; the tests rely on the
        // delayed dialog close falling within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Dialog openDelete(ListView list) {
        // Clicks row 0, whichever recording sorts first in the adapter.
        list.performItemClick(null, 0, 0);
        return RecordingHelper.getDialog();
    }

    @Test
    public void deleteRemovesRecordingsUntilTheEmptyViewShows() throws IOException {
        create(folder, "one" + SUFFIX);
        create(folder, "two" + SUFFIX);
        // Two recordings and one file without the suffix, which must be neither listed nor
        // deleted.
        File other = create(folder, "notes.txt");
        RecordingActivity activity = open();
        ListView list = activity.findViewById(R.id.recordings_list);
        assertEquals(2, list.getAdapter().getCount());

        // Taken before the click, since the delete shifts the list.
        File first = (File) list.getAdapter().getItem(0);
        Dialog dialog = openDelete(list);
        dialog.findViewById(R.id.delete_button).performClick();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(text(activity, R.string.recording_deleted), ShadowToast.getTextOfLatestToast());
        // The dialog is still open right after the delete and closes only once the delay passes.
        assertTrue(dialog.isShowing());
        waitForDismissDelay();
        assertFalse(dialog.isShowing());
        // One recording remains, so the empty view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        // Deleting the last recording empties the list and shows the empty view, while notes.txt
        // is left in place.
        openDelete(list).findViewById(R.id.delete_button).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertTrue(other.exists());
    }

    @Test
    public void cancelDismissesWithoutDeleting() throws IOException {
        File recording = create(folder, "one" + SUFFIX);
        ListView list = open().findViewById(R.id.recordings_list);

        Dialog dialog = openDelete(list);
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel closes the dialog at once, with no delay to wait for.
        assertFalse(dialog.isShowing());
        assertTrue(recording.exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void recordDialogRejectsBadInputAndStaysOpen() {
        RecordingActivity activity = open();
        activity.findViewById(R.id.record_button).performClick();
        Dialog dialog = RecordingHelper.getDialog();
        EditText name = dialog.findViewById(R.id.file_name);
        EditText duration = dialog.findViewById(R.id.duration);
        Button start = dialog.findViewById(R.id.start_button);

        // Each step fixes the earlier field first, so exactly one check fails each time, in the
        // order: blank name, empty duration, non-numeric duration.
        name.setText(" ");
        start.performClick();
        assertEquals(text(activity, R.string.input_filename), ShadowToast.getTextOfLatestToast());
        name.setText("news");
        duration.setText("");
        start.performClick();
        assertEquals(text(activity, R.string.input_duration), ShadowToast.getTextOfLatestToast());
        duration.setText("ten");
        start.performClick();
        assertEquals(text(activity, R.string.enter_correct_duaration), ShadowToast.getTextOfLatestToast());
        // None of the rejections closes the dialog.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenFolderFillsTheFieldAndIsListedNextTime() throws IOException {
        // A second folder under the external storage root with one recording; the default folder
        // gets another, so the later count shows which folder is listed.
        File shows = new File(Environment.getExternalStorageDirectory(), "shows");
        shows.mkdirs();
        create(shows, "match" + SUFFIX);
        create(folder, "elsewhere" + SUFFIX);
        open().findViewById(R.id.record_button).performClick();
        Dialog dialog = RecordingHelper.getDialog();
        dialog.findViewById(R.id.choose_folder_button).performClick();

        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker's first list must contain "shows"; indexOf over its item names gives the
        // position to click, up item included.
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("shows"));
        // Clicking a folder builds a new dialog for it, so the latest dialog is the one showing
        // shows.
        AlertDialog inShows = ShadowAlertDialog.getLatestAlertDialog();
        inShows.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the choice posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shows.getPath(), ((EditText) dialog.findViewById(R.id.save_folder)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(shows.getPath()));
        // A new activity lists only the file in shows, so the chosen folder outlives the dialog
        // that chose it.
        ListView list = open().findViewById(R.id.recordings_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("match" + SUFFIX, ((File) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void stopRaisesTheFlagRecordsTheStatusAndCloses() {
        RecordingActivity activity = open();
        activity.findViewById(R.id.stop_button).performClick();
        Dialog dialog = RecordingHelper.getDialog();
        // This is the dialog's own stop_button, not the activity's button with the same id.
        dialog.findViewById(R.id.stop_button).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean(STOP_KEY, false));
        assertEquals(STOPPED, prefs.getString(RecordingHelper.RECORDING_STATUS_KEY, null));
        assertEquals(text(activity, R.string.download_stopped), ShadowToast.getTextOfLatestToast());
        // The dialog closes only after the delay.
        waitForDismissDelay();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void returnDismissesTheStopDialog() {
        open().findViewById(R.id.stop_button).performClick();
        Dialog dialog = RecordingHelper.getDialog();
        dialog.findViewById(R.id.return_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void focusedButtonTakesTheFocusedLook() {
        Button record = open().findViewById(R.id.record_button);
        // In touch mode requestFocus fails unless the view is focusable in touch mode, and then
        // the focus listener would not run.
        record.setFocusableInTouchMode(true);
        record.requestFocus();
        // getCreatedFromResId tells which drawable resource the background was made from.
        assertEquals(R.drawable.selector_checkbox, shadowOf(record.getBackground()).getCreatedFromResId());
    }

    @Test
    public void notificationStopActionRaisesTheStopFlag() {
        RecordingActivity activity = open();
        // Any id works; it only becomes the request code.
        PendingIntent stop = NotificationActivity.createPendingIntent(234231, activity);
        // The saved intent is the one the PendingIntent would start, so building the activity with
        // it matches a tap on the notification action.
        Intent intent = shadowOf(stop).getSavedIntent();
        NotificationActivity opened = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(STOP_KEY, false));
        // True because onCreate calls finish().
        assertTrue(opened.isFinishing());
    }
}
