/*
 * An Activity subclass declaring nothing; it inherits all behaviour unchanged.
 */
package com.nst.iptvsmarterstvbox.view.activity;

import android.app.Activity;

public class RateUsActivity extends Activity {
}
