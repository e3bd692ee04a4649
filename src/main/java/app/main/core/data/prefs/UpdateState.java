/*
 * Two static setters each write one boolean under its public key with apply(), so the change is
 * visible to later reads of the same default preferences while the disk write happens in the
 * background; neither setter touches the other key.
 */
package app.main.core.data.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the outcome of the last update check in the app's default preferences.
 */
public class UpdateState {
    public static final String VERSION_FETCHED_KEY = "update_version_fetched";
    public static final String UPDATE_AVAILABLE_KEY = "update_available";

    public static void setVersionFetched(boolean fetched, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(VERSION_FETCHED_KEY, fetched).apply();
    }

    public static void setUpdateAvailable(boolean available, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(UPDATE_AVAILABLE_KEY, available).apply();
    }
}
