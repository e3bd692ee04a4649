/*
 * Implements EpgCallback over one SQLite file with two tables. The programmes table has no key, so
 * repeated adds append duplicates, while import_status keeps at most one row per channel_id.
 * clearEpg, getEpgCount and addProgrammes change or count programme rows, updateImportStatus
 * writes the status row, and getProgrammes and getImportStatus read both back. Every method opens
 * the database through SQLiteOpenHelper when called, so the first call runs onCreate and makes the
 * tables.
 */
package app.main.core.model.database.epg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.core.callback.epg.EpgCallback;

import com.nst.iptvsmarterstvbox.model.pojo.XMLTVProgrammePojo;

import java.util.ArrayList;

/**
 * The app's store for the EPG: the programmes and, per channel, the latest import status.
 */
public class EpgDatabase extends SQLiteOpenHelper implements EpgCallback {
    public static final String DATABASE_NAME = "epg.db";
    public static final int DATABASE_VERSION = 1;

    public EpgDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint here, so every insert adds a row, and the implicit
        // rowid records insertion order, which getProgrammes sorts by.
        db.execSQL("CREATE TABLE programmes (channel_id TEXT, start TEXT, stop TEXT, title TEXT, description TEXT)");
        // channel_id is the primary key, which is what lets updateImportStatus replace a channel's
        // row instead of adding a second one.
        db.execSQL("CREATE TABLE import_status (channel_id TEXT PRIMARY KEY, type TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void clearEpg(String channelId) {
        // Removes only rows whose channel_id equals the argument; rows of other channels stay. The
        // id is bound as a parameter, so it is matched literally.
        getWritableDatabase().delete("programmes", "channel_id = ?", new String[]{channelId});
    }

    @Override
    public int getEpgCount(String channelId) {
        // Counts with a COUNT query through DatabaseUtils, which returns a long; the cast to int
        // gives the EpgCallback return type.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "programmes", "channel_id = ?",
                new String[]{channelId});
    }

    /** Keeps one status row per channel: the latest replaces the one before. */
    @Override
    public void updateImportStatus(String type, String status, String channelId) {
        ContentValues values = new ContentValues();
        values.put("channel_id", channelId);
        values.put("type", type);
        values.put("status", status);
        // CONFLICT_REPLACE deletes the old row on the channel_id clash and inserts the new one, so
        // both type and status always come from the latest call.
        getWritableDatabase().insertWithOnConflict("import_status", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void addProgrammes(ArrayList<XMLTVProgrammePojo> programmes) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction for the whole list, so the rows are committed together. insert reports a
        // failed row by returning -1 instead of throwing, so such a row is skipped while the rest
        // still commit.
        db.beginTransaction();
        try {
            for (XMLTVProgrammePojo programme : programmes) {
                ContentValues values = new ContentValues();
                // A null getter value is stored as SQL NULL and read back as null.
                values.put("channel_id", programme.getChannel());
                values.put("start", programme.getStart());
                values.put("stop", programme.getStop());
                values.put("title", programme.getTitle());
                values.put("description", programme.getDesc());
                db.insert("programmes", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            // Runs on every path: the rows are committed only if setTransactionSuccessful was
            // reached, otherwise every row of this call is rolled back.
            db.endTransaction();
        }
    }

    /** All stored programmes, in the order they were added. */
    public ArrayList<XMLTVProgrammePojo> getProgrammes() {
        ArrayList<XMLTVProgrammePojo> programmes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("programmes",
                new String[]{"channel_id", "start", "stop", "title", "description"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                XMLTVProgrammePojo programme = new XMLTVProgrammePojo();
                programme.setChannel(cursor.getString(0));
                programme.setStart(cursor.getString(1));
                programme.setStop(cursor.getString(2));
                programme.setTitle(cursor.getString(3));
                programme.setDesc(cursor.getString(4));
                programmes.add(programme);
            }
        }
        return programmes;
    }

    /** The channel's status row as {type, status}, or null when it has none. */
    public String[] getImportStatus(String channelId) {
        try (Cursor cursor = getReadableDatabase().query("import_status", new String[]{"type", "status"},
                "channel_id = ?", new String[]{channelId}, null, null, null)) {
            // Reads only the first row, since the primary key allows at most one; a channel never
            // given a status gets null.
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        }
    }
}
