/*
 * Wraps android.util.Log behind one DEBUG switch, converting each content object with toString();
 * DEBUG is private and never reassigned here, so every call logs.
 */
package com.dralato.release.util;

import android.util.Log;

public class SDKLog {
    private static boolean DEBUG = true;

    public static void v(String tag, Object content) {
        // A null content throws NullPointerException.
        if (DEBUG)
            Log.v(tag, content.toString());
    }

    public static void i(String tag, Object content) {
        if (DEBUG)
            Log.i(tag, content.toString());
    }

    public static void d(String tag, Object content) {
        if (DEBUG)
            Log.d(tag, content.toString());
    }

    public static void e(String tag, Object content) {
        if (DEBUG)
            Log.e(tag, content.toString());
    }
}
