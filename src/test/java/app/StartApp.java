/*
 * Drives one launch under Robolectric and writes the visible view tree to standard output. start
 * resolves and builds the launcher activity, and print walks the content view depth first, writing
 * list rows, buttons and texts in layout order.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README), kept out of the test run: opens the manifest's launcher
 * activity as Android does, on the stream URL given as -Durl, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks as launcher; the manifest must declare one, as
        // the next lines use the intent without a null check.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            // Only a non-empty -Durl sets the intent data, which the activity reads through
            // getIntent().
            launch.setData(Uri.parse(url));
        }
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so data loaded in onResume
        // is already on screen when printing starts.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + launcher.getSimpleName() + (url.isEmpty() ? "" : " on " + url));
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // AdapterView is a ViewGroup, so it must be tested first; rows come from the adapter, not
        // from laid-out children, so rows off screen are printed too.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            System.out.println("list (" + adapter.getCount() + " rows)");
            for (int i = 0; i < adapter.getCount(); i++) {
                // The cast to TextView holds for adapters whose rows are TextViews, such as
                // RecordingAdapter.
                System.out.println("  row: " + ((TextView) adapter.getView(i, null, (ViewGroup) view)).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            // Button is a TextView subclass, so buttons reach this branch and get their own label.
            System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        }
    }
}
