/*
 * A BaseAdapter over a list it does not copy: count, items and rows come straight from the
 * caller's list. After changing that list the caller must call refresh, whose notifyDataSetChanged
 * makes the ListView rebuild its rows.
 */
package com.nst.iptvsmarterstvbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each recording of the shared list by its file name.
 */
public class RecordingAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<File> recordings;

    public RecordingAdapter(Context context, ArrayList<File> recordings) {
        this.context = context;
        this.recordings = recordings;
    }

    /** Tells the list that the shared list has changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recordings.size();
    }

    @Override
    public File getItem(int position) {
        return recordings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given, relying on it being a row this method made; new rows
        // inflate the platform's simple_list_item_1, whose root is a TextView, so the cast holds.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).getName());
        return row;
    }
}
