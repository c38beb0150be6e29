package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the platform coin record page, a plain activity.
 */
public class PtbRecordActivity extends Activity {
}
