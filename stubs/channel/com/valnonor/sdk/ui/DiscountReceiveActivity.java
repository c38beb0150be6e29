package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: the coupon page, a plain activity.
 */
public class DiscountReceiveActivity extends Activity {
}
