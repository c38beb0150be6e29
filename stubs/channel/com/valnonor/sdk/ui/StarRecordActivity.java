package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the star coin record page, a plain activity.
 */
public class StarRecordActivity extends Activity {
}
