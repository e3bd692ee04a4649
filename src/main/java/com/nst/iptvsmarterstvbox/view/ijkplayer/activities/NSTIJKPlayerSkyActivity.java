/*
 * An Activity subclass with an empty body and no overrides.
 */
package com.nst.iptvsmarterstvbox.view.ijkplayer.activities;

import android.app.Activity;

public class NSTIJKPlayerSkyActivity extends Activity {
}
