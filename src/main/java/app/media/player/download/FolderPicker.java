/*
 * Shows one AlertDialog per folder. Clicking an item builds a new dialog for the parent folder or
 * the clicked sub-folder, and the positive button passes the shown folder's path to the listener.
 * Each step makes a fresh listing, so the only state carried between steps is showFiles, which
 * applies to every listing made after it is set.
 */
package app.media.player.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import app.download.dialog.DismissClickListener;

import com.emeraldtv.pro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user walk the folders from a starting folder and choose one.
 */
public class FolderPicker {

    public interface FolderSelectedListener {
        void onFolderChosen(String folder);
    }

    public final Activity activity;
    public final FolderSelectedListener listener;
    public boolean showFiles;

    public FolderPicker(Activity activity, FolderSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Files are listed beside the folders while this is set; they cannot be opened. */
    public void setShowFiles(boolean showFiles) {
        this.showFiles = showFiles;
    }

    public void showFolderChooser(String folder) {
        // An empty path starts at the external storage root; folder must not be null, since
        // isEmpty is called on it.
        show(folder.isEmpty() ? Environment.getExternalStorageDirectory() : new File(folder));
    }

    public void showLegacyChooser(String folder) {
        showFolderChooser(folder);
    }

    /**
     * One list of the folder's entries, the first going up one folder. The positive button
     * chooses the folder shown.
     */
    private void show(final File folder) {
        final List<File> entries = new ArrayList<>();
        // listFiles returns null when the path is not a readable folder, which leaves the dialog
        // with only the up item.
        File[] children = folder.listFiles();
        if (children != null) {
            // File.compareTo compares paths, case-sensitive on Android, so for example "Z" sorts
            // before "a".
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() || showFiles) {
                    entries.add(child);
                }
            }
        }
        String[] names = new String[entries.size() + 1];
        // The names array holds one slot more than entries: index 0 is the up item, so list
        // position which maps to entries.get(which - 1); with entries [a, b], position 2 is b.
        names[0] = activity.getString(R.string.folder_up);
        for (int i = 0; i < entries.size(); i++) {
            names[i + 1] = entries.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(folder.getPath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File next = which == 0 ? folder.getParentFile() : entries.get(which - 1);
                        // A click on a file, or on up at the root where getParentFile is null,
                        // shows the same folder again instead of leaving it.
                        show(next != null && next.isDirectory() ? next : folder);
                    }
                })
                .setPositiveButton(R.string.choose, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the folder this dialog was built for, never a clicked entry.
                        listener.onFolderChosen(folder.getPath());
                    }
                })
                .setNegativeButton(R.string.cancel, new DismissClickListener())
                .show();
    }
}
