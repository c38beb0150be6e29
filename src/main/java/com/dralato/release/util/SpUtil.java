/*
 * Stores and reads strings in one private SharedPreferences file, shared by every key.
 */
package com.dralato.release.util;

import android.content.Context;

public class SpUtil {

    public static String merge_oaid = "";
    public static String merge_androidId = "";

    //sharedPreference的key
    public static final String oaidKey = "merge_sdk_save_oaid";
    /**
     * These key strings name persisted entries; changing one leaves values saved under the old
     * name unreadable.
     */
    public static final String androidIdKey = "marge_sdk_save_androidId";
    public static final String IEMIKey = "marge_sdk_save_imei";

    private static final String spName = "mergeSdkoaidlibrary";

    public static void saveString(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "" rather than null.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }

}
