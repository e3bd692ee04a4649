package com.nst.iptvsmarterstvbox.view.activity;

import android.app.Activity;

/**
 * Declares nothing beyond Activity and sets no content view.
 */
public class VodActivityNewFlowSubCategories extends Activity {
}
