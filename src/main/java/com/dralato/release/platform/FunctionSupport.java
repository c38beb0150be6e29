/*
 * Holds static switches for channel features; passCheckLogOut allows logout only when
 * supportLogOut is true and otherwise shows a not-supported notice.
 */
package com.dralato.release.platform;

import android.app.Activity;

import com.dralato.release.util.SDKUtils;

/**
 * 用于控制渠道支持的功能
 */

public class FunctionSupport {

    //是否支持登出
    public static boolean supportLogOut = false;

    //是否支持支付结束回调
    public static boolean supportPayCloseCallback = true;

    public static boolean passCheckLogOut(Activity activity){
        if(!supportLogOut){
            SDKUtils.showNotSupportLogOut(activity);
            return false;
        } else {
            return true;
        }
    }
}
