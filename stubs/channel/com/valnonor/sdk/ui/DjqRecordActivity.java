package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the voucher record page, a plain activity.
 */
public class DjqRecordActivity extends Activity {
}
