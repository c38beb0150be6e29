/*
 * Static helpers for the SDK: reading AndroidManifest meta-data, turning maps into JSON text,
 * checking numeric strings, showing an exit-only dialog and building the platform object by
 * reflection. getMeteData and getAppId expect the stored string to start with a "KEY:" prefix and
 * return null otherwise. The reflective path is initInterface calling getObjectByFullPackageName
 * twice: the first named class must be an FN whose getFN() names the class implementing Iplatform.
 * initAsyncTask copies a meta-data int into the static NetTask.ASYNC_TASK_CONFIG.
 */
package com.dralato.release.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dralato.release.FN;
import com.dralato.release.model.GameInfo;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.BasePlatform;
import com.dralato.release.platform.Iplatform;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils {

    /**
     * 解析AndroidManifest 的MetaData
     *
     * @param ctx 获取MetaData需要知道哪个Context
     * @param tag meta_data的标签
     * @return 该标签的value
     */
    public static String getMeteData(Context ctx, String tag) {
        // Returns the text after a "tag:" prefix, or null when meta-data is absent, the key is
        // missing or not a string, the prefix is missing, or the package lookup fails.
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            String value = applicationInfo.metaData == null ? null : applicationInfo.metaData.getString(tag);
            if (value == null) {
                return null;
            }
            if (value.startsWith(tag + ":")) {
                // Skips the tag plus its colon: for tag "CHANNEL" (7 chars) and value
                // "CHANNEL:abc", substring(8) gives "abc".
                value = value.substring(tag.length() + 1);
            } else {
                return null;
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMeteDataNoTag(Context ctx, String tag) {
        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Returns the raw string with no prefix check, unlike getMeteData.
            String value = applicationInfo.metaData.getString(tag);
            if (value == null) {
                return null;
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 初始化异步线程框架
     */
    public static void initAsyncTask(Context context) {
        try {
            // getInt falls back to 0 when the key is absent; code reading
            // NetTask.ASYNC_TASK_CONFIG before this call sees its earlier value.
            NetTask.ASYNC_TASK_CONFIG = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getInt("ASYNC_TASK_CONFIG", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取config里的$$YG_APPID
     */
    public static String getAppId(Context context) {
        String value = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Same prefix scheme as getMeteData, fixed to the YG_APPID key.
            value = applicationInfo.metaData.getString("YG_APPID");
            if (value == null) {
                return null;
            }
            if (value.startsWith("YG_APPID:")) {
                // replace removes every occurrence of "YG_APPID:", not only the leading one;
                // "YG_APPID:123" becomes "123".
                value = value.replace("YG_APPID:", "");
            } else {
                return null;
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取SD卡路径
     *
     * @return 路径
     */
    public static String getSKCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }


    public static String mapToJsonArrayString(Map<String, Object> map) {
        // An empty map yields null rather than "[]", so callers must handle null.
        if (map.isEmpty()) {
            return null;
        } else {
            JSONArray jsonArray = new JSONArray();
            // Array order follows the map's key iteration order.
            Iterator<String> iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("key", key);
                    // Concatenating with "" turns every value into its string form, so null
                    // becomes "null"; {"a":1} gives [{"key":"a","value":"1"}].
                    jsonObject.put("value", map.get(key) + "");
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return jsonArray.toString();
        }
    }

    /**
     * 把Map<String,String> 类型转成json String
     *
     * @param map 数据源
     * @return json string
     */
    public static String mapToJson(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        Iterator<String> keys = map.keySet().iterator();

        while (keys.hasNext()) {
            String key = keys.next();

            try {
                // Values are put as they are; a key that put rejects is skipped after its stack
                // trace is printed, and the other keys still convert.
                jsonObject.put(key, map.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty.
        if (str == null) return true;
        else if (str.length() == 0) return true;
        else return false;
    }

    public static Object getObjectByFullPackageName(String FullPackageName) {
        // The numbered log lines mark how far creation got before it stopped.
        Log.e("YYReleaseSDK", "getObjectByFullPackageName 1" + FullPackageName);
        // Null or empty names return null before any class loading.
        if (TextUtils.isEmpty(FullPackageName)) return null;
        Log.e("YYReleaseSDK", "getObjectByFullPackageName 2");
        Class<?> clazz = null;
        try {
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 3");
            // Class.forName initializes the class, so its static initializers run here.
            clazz = Class.forName(FullPackageName);
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 4");
        } catch (ClassNotFoundException e) {
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 5 " + e.toString());
            e.printStackTrace();
            return null;
        }
        Log.e("YYReleaseSDK", "getObjectByFullPackageName 6");
        try {
            // Only a declared no-argument constructor is used; if none exists, or it cannot be
            // invoked from here (for example because it is private), the exception is caught and
            // null is returned.
            Constructor<?> defaultConstructor = clazz.getDeclaredConstructor();
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 7");
            if (defaultConstructor != null) {
                Log.e("YYReleaseSDK", "getObjectByFullPackageName 9");
                return defaultConstructor.newInstance();
            } else {
                Log.e("YYReleaseSDK", "getObjectByFullPackageName 8");
            }
            return null;
        } catch (Exception e) {
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 10 " + e.toString());
            e.printStackTrace();
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 11");
        }
        return null;
    }


    /**
     * 根据 FN的子类全程名称 实现具体的Iplatform接口
     */
    public static Iplatform initInterface(String fullPackageName) {
        Log.e("YYReleaseSDK", "initInterface 1");
        // Step one: the named class must produce an FN instance, whose getFN() supplies the name
        // of the platform class.
        Object temp = getObjectByFullPackageName(fullPackageName);
        Log.e("YYReleaseSDK", "initInterface 2");
        if (temp != null) {
            Log.e("YYReleaseSDK", "initInterface 3");
            if (temp instanceof FN) {
                Log.e("YYReleaseSDK", "initInterface 4");
                // Step two: that second class must implement Iplatform, otherwise null is
                // returned.
                temp = getObjectByFullPackageName(((FN) temp).getFN());
                Log.e("YYReleaseSDK", "initInterface 5");
                if (temp != null) {
                    Log.e("YYReleaseSDK", "initInterface 6");
                    if (temp instanceof Iplatform) {
                        Log.e("YYReleaseSDK", "initInterface 7");
                        return (Iplatform) temp;
                    } else {
                        Log.e("YYReleaseSDK", "initInterface 8");
                    }
                } else {
                    Log.e("YYReleaseSDK", "initInterface 9");
                }
            } else {
                Log.e("YYReleaseSDK", "initInterface 10");
            }
        } else {
            Log.e("YYReleaseSDK", "initInterface 11");
        }
        // Log markers 8 to 11 show which check failed: 11 first object missing, 10 not an FN, 9
        // second object missing, 8 not an Iplatform.
        return null;
    }


    public static ApplicationInfo debugInfo;

    private void disableHiddenApiWarning() {
        try {
            Object activityThread;

            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            activityThread = currentActivityThread.invoke(null);


            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    public static void showNotSupportLogOut(final Activity activity){
        // Builds a non-cancelable dialog whose only button calls BasePlatform.delayExit, so the
        // user can leave it only by exiting; as with any dialog, call it on the main thread with a
        // live activity.
        new AlertDialog.Builder(activity,android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("提示")
                .setMessage("暂时不支持切换账号。请退出后重新登陆")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BasePlatform.delayExit(activity);
                    }
                })
                .setCancelable(false)
                .show();
    }


    public static String checkNumberStr(String value) {
        try {
            // Only parsing success matters; the original string is returned unchanged, so "007"
            // stays "007".
            Integer.parseInt(value);
            return value;
        } catch (Exception e) {
            Log.e("YYReleaseSDK", String.format("checkNumberStr: %s can't not parse to Int. set to Default", value));
        }
        // Null, empty or non-integer text such as "4.2", and values outside int range such as
        // "3000000000", fall back to GameInfo.DEFAULT.
        return GameInfo.DEFAULT;
    }
}
