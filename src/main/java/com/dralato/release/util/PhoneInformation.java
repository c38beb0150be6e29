/*
 * A device code saved earlier through SpUtil is preferred over a fresh ANDROID_ID read. Once
 * stored, the code stays the same across launches even if ANDROID_ID changes. Either way the value
 * is also copied into SpUtil.merge_androidId.
 */
package com.dralato.release.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备信息：设备码为 ANDROID_ID，保存后供各接口上报
 */
public class PhoneInformation {

    private String deviceCode;

    public PhoneInformation(Context context) {
        deviceCode = SpUtil.getString(context, SpUtil.androidIdKey);
        if (TextUtils.isEmpty(deviceCode)) {
            deviceCode = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SpUtil.saveString(context, SpUtil.androidIdKey, deviceCode);
        }
        SpUtil.merge_androidId = deviceCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }
}
