/*
 * An Activity subclass that adds and overrides nothing of its own.
 */
package com.nst.iptvsmarterstvbox.view.activity;

import android.app.Activity;

public class CheckAppupdateActivity extends Activity {
}
