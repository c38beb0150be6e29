package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the system message page, a plain activity.
 */
public class SystemMessageActivity extends Activity {
}
