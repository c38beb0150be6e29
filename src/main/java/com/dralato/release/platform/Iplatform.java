/*
 * Contract each channel platform implements: SDK operations such as init, login, logout, exit,
 * payment, role and game info, floating-window control, Activity and Application lifecycle
 * callbacks, and feature probes answered through listeners. BasePlatform gives defaults for most
 * of these and leaves getPlatformId abstract.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dralato.release.ICallback;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.inter.RedPointListener;
import com.dralato.release.inter.SupportFuncListener;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

/**
 * sdk 生命周期
 */
public interface Iplatform {
    /**
     * BasePlatform's version keeps the activity and callback for later toasts, token requests and
     * back-key handling.
     */
    void init(Activity activity, InitService.GameInitListener listener, ICallback callback);

    /**
     * Tells whether the platform supplies its own logout screen; BasePlatform answers false.
     */
    boolean suportLogoutUI();

    /**
     * 登录接口
     */
    void login(Activity activity, LoginService.GameLoginListener listener);

    /**
     * 登出接口
     */
    void logOut(Activity activity, LogOutService.GameLogoutListener listener,GameInfo info);

    /**
     * 退出接口
     */
    void exit(Activity activity, ExitService.GameExitListener listener,GameInfo info);

    /**
     * 悬浮窗接口
     */
    void showFloat(Activity activity);

    /**
     * 显示悬浮窗
     */

    void showWinFloat(Activity activity);

    /**
     * 隐藏悬浮窗
     */
    void hideWinFloat(Activity activity);


    /**
     * 等级更新接口
     */
    void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdate);

    /**
     * 支付接口
     */
    void pay(Activity activity, GamePayInfo gamePayInfo, String obName, GameInfo gameInfo,
             String productId,OrderGenerateService.OrderGenerateListener pay );

    /**
     * 设置游戏信息接口
     */
    void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener getGameInfo);

    /**
     * 创建角色接口
     */
    void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener listener);
    /**
     * Activity-level callbacks from here through onConfigurationChanged; BasePlatform implements
     * each one only by logging.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onCreate(Activity activity);
    void onNewIntent(Intent intent);
    void attachBaseContext(Activity context);
    void onResume(Activity activity);
    void onBackPressed();
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onDestory(Activity activity);
    void onStart(Activity activity);
    void onRestart(Activity activity);
    void onConfigurationChanged();
    /**
     * Application-level callbacks; BasePlatform implements each of these four only by logging.
     */
    void onAppCreate(Application baseContext);
    void onAppAttachBaseContext(Context base, Application baseContext);
    void onAppConfigurationChanged(Configuration newConfig, Application baseContext);
    void onAppTerminate(Application baseContext);
    /**
     * BasePlatform sends this to the SDK exit flow with the callback saved by init.
     */
    void onBackKey(Activity activity, OnKeyPress listener);
    /**
     * Abstract in BasePlatform; its value is sent as the platform id in the token request.
     */
    String getPlatformId();
    /**
     * BasePlatform answers both feature probes with code 0, an empty message and false.
     */
    void checkSupportFunc(Activity activity, String funcCode, SupportFuncListener listener);
    void invokeSupportFunc(Activity activity, String funcCode, SupportFuncListener listener);
    /**
     * BasePlatform answers with code 0, an empty message and 0L.
     */
    void invokeRedPoint(Activity activity, String funcName, RedPointListener listener);

}
