package com.valnonor.sdk.util;

import android.content.Context;

/**
 * Stand-in for the Valnonor channel SDK: looks a resource up by its type and name.
 */
public class MResource {
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
