package com.valnonor.sdk;

import com.valnonor.sdk.domain.ValnonorUserInfo;

/**
 * Stand-in for the Valnonor channel SDK: the SDK's shared state, read and set by the user centre pages.
 */
public class ValnonorSDKAppService {
    /** the channel string found at the end of the APK */
    public static String agent;
    public static String appId;
    public static String gameId;
    public static String cpsId;
    public static ValnonorUserInfo userInfo = new ValnonorUserInfo();
    public static boolean isLogin;
    public static boolean floatEnabled = true;
    public static boolean quickLogin = true;
    public static int ptbBalance;
    /** anti-addiction state from the real-name reply */
    public static int nrz;
    public static int frz;
    public static double limit;
}
