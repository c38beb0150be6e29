package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the reservation page, a plain activity.
 */
public class YuYueActivity extends Activity {
}
