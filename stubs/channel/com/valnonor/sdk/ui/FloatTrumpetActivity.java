package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the trumpet page, a plain activity.
 */
public class FloatTrumpetActivity extends Activity {
}
