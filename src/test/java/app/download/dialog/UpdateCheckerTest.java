/*
 * Checks the two flags that UpdateChecker leaves in the default preferences, read through
 * UpdateState's keys. setUp stores both as true, so a false reading afterwards can only come from
 * the checker.
 */
package app.download.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.main.core.data.prefs.UpdateState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so both values are in place before any checker runs.
        prefs.edit().putBoolean(UpdateState.VERSION_FETCHED_KEY, true)
                .putBoolean(UpdateState.UPDATE_AVAILABLE_KEY, true).commit();
    }

    /** The address is hidden, so the fetch fails: nothing fetched, no update. */
    @Test
    public void failedFetchRecordsNothingFetched() throws Exception {
        UpdateChecker checker = new UpdateChecker(context);
        checker.execute();
        checker.get();
        // get waits for the background fetch; idle then runs the result step posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();

        // A default of true means a missing key would also fail, so these pass only if false was
        // written.
        assertFalse(prefs.getBoolean(UpdateState.VERSION_FETCHED_KEY, true));
        assertFalse(prefs.getBoolean(UpdateState.UPDATE_AVAILABLE_KEY, true));
    }

    @Test
    public void versionMatchingNoPatternIsFetchedWithoutUpdate() {
        // Calls the result step directly with a version string, skipping the fetch.
        new UpdateChecker(context).onPostExecute("9.9.9");

        assertTrue(prefs.getBoolean(UpdateState.VERSION_FETCHED_KEY, false));
        assertFalse(prefs.getBoolean(UpdateState.UPDATE_AVAILABLE_KEY, true));
    }
}
