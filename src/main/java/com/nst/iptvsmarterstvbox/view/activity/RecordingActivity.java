/*
 * Keeps one list of recording files shared with RecordingAdapter, rebuilt by loadRecordings on
 * every resume, and wires the list and both buttons to RecordingHelper dialogs. Item clicks pass
 * the file, the adapter, the list and the empty view, so the delete dialog can change the list and
 * update the screen. The record button forwards the launch intent's data and extras, so what its
 * dialog offers depends on how the activity was started.
 */
package com.nst.iptvsmarterstvbox.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.download.dialog.RecordingHelper;

import com.emeraldtv.pro.R;
import com.nst.iptvsmarterstvbox.view.adapter.RecordingAdapter;

import java.io.File;
import java.util.ArrayList;

import strings.protection.runtime.support.cipher.text.StringDecoder;

/**
 * The app's start: lists the recordings and opens the record, stop and delete dialogs.
 */
public class RecordingActivity extends Activity {
    /**
     * Extra keys read when the record button is clicked: a missing name or path becomes an empty
     * string and a missing duration becomes 0.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_DURATION = "duration";

    /**
     * Entry 0 is the file-name ending that loadRecordings tests with endsWith.
     */
    private static String[] lookupTable;

    static {
        final String[] ciphered = new String[]{"ScKit-cdadde079e916a306c36091ca5684bb6",};
        final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]),};
        lookupTable = deciphered;
    }

    public final RecordingHelper helper = new RecordingHelper();
    /**
     * Passed to the adapter and to the delete dialog, so it must be changed in place and followed
     * by adapter.refresh().
     */
    public final ArrayList<File> recordings = new ArrayList<>();
    public RecordingAdapter adapter;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        emptyView = findViewById(R.id.empty_view);
        adapter = new RecordingAdapter(this, recordings);
        ListView list = findViewById(R.id.recordings_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes recordings directly, since the adapter's rows are this list in
                // order.
                helper.showDeleteDialog(RecordingActivity.this, recordings.get(position), adapter, recordings, emptyView);
            }
        });

        Button record = findViewById(R.id.record_button);
        record.setOnFocusChangeListener(new RecordingHelper.FocusHighlighter(record, this));
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIntent is the intent that started the activity, read on each click;
                // getDataString is null when it carries no data URI and is passed on unchanged.
                Intent intent = getIntent();
                String name = intent.getStringExtra(EXTRA_NAME);
                String path = intent.getStringExtra(EXTRA_PATH);
                // With no extras the call becomes showRecordDialog(this, data, "", "", 0, "").
                helper.showRecordDialog(RecordingActivity.this, intent.getDataString(), name != null ? name : "",
                        path != null ? path : "", intent.getIntExtra(EXTRA_DURATION, 0), "");
            }
        });

        Button stop = findViewById(R.id.stop_button);
        stop.setOnFocusChangeListener(new RecordingHelper.FocusHighlighter(stop, this));
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.showStopDialog(RecordingActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added or removed while the activity was not in
        // front.
        loadRecordings();
    }

    /**
     * Fills the list with the files of the recordings folder that carry the recording suffix, the
     * same filter that DeleteRecordingListener uses when it rebuilds the list.
     */
    public void loadRecordings() {
        recordings.clear();
        // A null array, when the folder cannot be listed, leaves the list empty and shows the
        // empty view.
        File[] files = RecordingHelper.listRecordings(this);
        if (files != null) {
            for (File file : files) {
                // Tests the whole path string, case-sensitive: "one" plus the suffix is listed,
                // "notes.txt" is not.
                if (file.toString().endsWith(lookupTable[0])) {
                    recordings.add(file);
                }
            }
        }
        // Must follow the changes so the ListView reads getCount and getView again.
        adapter.refresh();
        // The empty view shows only while no file matched.
        emptyView.setVisibility(recordings.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
