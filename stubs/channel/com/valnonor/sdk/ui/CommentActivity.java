package com.valnonor.sdk.ui;

import android.app.Activity;

/**
 * Stand-in for the Valnonor channel SDK: a comment's page (extras id, data), a plain activity.
 */
public class CommentActivity extends Activity {
}
