/*
 * Keeps one static anti-addiction handler and forwards changeAntiAddiction calls to it. register
 * replaces any earlier handler, and a call made before registration does nothing, so its callback
 * is not invoked.
 */
package com.dralato.release.platform;

import android.app.Activity;

import com.dralato.release.inter.StringCallBack;

public class RealInfoHand {
    private static OnChangeAntiAddiction sAddiction;
    public static void changeAntiAddiction(Activity mActivity, StringCallBack callBack){
        if (sAddiction!=null){
            sAddiction.changeAntiAddiction(mActivity, callBack);
        }
    }

    public static void register(OnChangeAntiAddiction addiction){
        sAddiction = addiction;
    }

    public interface OnChangeAntiAddiction{
        void changeAntiAddiction(Activity mActivity, StringCallBack callBack);
    }
}
