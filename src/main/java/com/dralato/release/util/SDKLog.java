package com.dralato.release.util;

import android.util.Log;

public class SDKLog {
    private static boolean DEBUG = true;

    public static void v(String verbose, Object content) {
        if (DEBUG)
            Log.v(verbose, content.toString());
    }

    public static void i(String info, Object content) {
        if (DEBUG)
            Log.i(info, content.toString());
    }

    public static void d(String debug, Object content) {
        if (DEBUG)
            Log.d(debug, content.toString());
    }

    public static void e(String error, Object content) {
        if (DEBUG)
            Log.e(error, content.toString());
    }
}
