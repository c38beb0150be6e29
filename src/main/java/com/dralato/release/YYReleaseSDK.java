/*
 * Acts as the single entry point a game calls, holding one channel Iplatform that most calls end
 * up in. Application and Activity lifecycle callbacks go straight to that Iplatform. Each feature
 * call from sdkInit through onSdkExit builds a fresh service around the activity, the Iplatform
 * and the game's ICallback, so only static fields carry anything from one call to the next. Those
 * statics set the call order. sdkInit sets phoneInformation. A successful login sets
 * InitService.mUserInfoModel. Entering the game stores SetGameInfoService.loginTime, which doPay
 * reports. So sdkInit and sdkLogin must finish before createRole, setGameInfo or doPay can reach
 * the SDK server.
 */
package com.dralato.release;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.inter.StringCallBack;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.platform.RealInfoHand;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;
import com.dralato.release.util.PhoneInformation;
import com.dralato.release.util.SDKUtils;

/**
 * SDK 入口：游戏的每个调用经对应的 service 交给渠道 Iplatform
 */
public class YYReleaseSDK {

    /** FN 的实现类，由它得到渠道 Iplatform 的类名 */
    public static String fn_name = "com.dralato.release.platform.FNN";
    /**
     * Set only in sdkInit. The role, game-info and pay services read its device code when they
     * report to the SDK server, so sdkInit has to run before them.
     */
    public static PhoneInformation phoneInformation;

    private static YYReleaseSDK instance;
    private final Iplatform iplatform;

    private YYReleaseSDK() {
        iplatform = SDKUtils.initInterface(fn_name);
    }

    /**
     * The first call builds the instance, and the constructor reads fn_name only then, so a new
     * fn_name takes effect only if assigned before that first call. synchronized stops two threads
     * calling at once from each building an Iplatform.
     */
    public static synchronized YYReleaseSDK getInstance() {
        if (instance == null) {
            instance = new YYReleaseSDK();
        }
        return instance;
    }

    /* ---------------- Application ---------------- */

    public void onAppCreate(Application application) {
        iplatform.onAppCreate(application);
    }

    public void onAppAttachBaseContext(Context base, Application application) {
        iplatform.onAppAttachBaseContext(base, application);
    }

    public void onAppConfigurationChanged(Configuration newConfig, Application application) {
        iplatform.onAppConfigurationChanged(newConfig, application);
    }

    public void onAppTerminate(Application application) {
        iplatform.onAppTerminate(application);
    }

    /* ---------------- Activity ---------------- */

    public void onCreate(Activity activity) {
        // The onSdk* wrappers map to Iplatform methods without the Sdk part, e.g. onSdkStart calls
        // iplatform.onStart.
        iplatform.onCreate(activity);
    }

    public void onSdkStart(Activity activity) {
        iplatform.onStart(activity);
    }

    public void onSdkResume(Activity activity) {
        iplatform.onResume(activity);
    }

    public void onSdkPause(Activity activity) {
        iplatform.onPause(activity);
    }

    public void onSdkStop(Activity activity) {
        iplatform.onStop(activity);
    }

    public void onRestart(Activity activity) {
        iplatform.onRestart(activity);
    }

    public void onSdkDestory(Activity activity) {
        iplatform.onDestory(activity);
    }

    public void onNewIntent(Intent intent) {
        iplatform.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        iplatform.onActivityResult(requestCode, resultCode, data);
    }

    /* ---------------- 功能 ---------------- */

    /** 游戏内闪屏 */
    public void showSplash(Activity activity) {
        YYSplashActivity.jump(activity, true);
    }

    public void sdkInit(Activity activity, ICallback callback) {
        // The order matters: phoneInformation is built before InitService hands control to the
        // channel, so the device code exists before any later service reports it.
        SDKUtils.initAsyncTask(activity);
        phoneInformation = new PhoneInformation(activity);
        new InitService(activity, iplatform, callback).init();
    }

    public void sdkLogin(Activity activity, ICallback callback) {
        new LoginService(activity, iplatform, callback).login();
    }

    public void createRole(Activity activity, GameInfo gameInfo, ICallback callback) {
        new CreateRoleService(activity, iplatform, callback).createRole(gameInfo);
    }

    /** 进入游戏，isEnterGame 由游戏传入，渠道不区分 */
    public void setGameInfo(Activity activity, GameInfo gameInfo, boolean isEnterGame, ICallback callback) {
        new SetGameInfoService(activity, iplatform, callback).setGameInfo(gameInfo);
    }

    public void levelUpdate(Activity activity, GameInfo gameInfo) {
        new LevelUpdateService(activity, iplatform).levelUpdate(gameInfo);
    }

    public void doPay(Activity activity, GameInfo gameInfo, GamePayInfo gamePayInfo, ICallback callback) {
        // OrderGenerateService first creates the order on the SDK server and asks the channel to
        // pay only after that succeeds; failures from either stage reach callback as
        // ICallback.PAY.
        new OrderGenerateService(activity, iplatform, callback).pay(gameInfo, gamePayInfo);
    }

    public void onSdkLogOut(Activity activity, GameInfo gameInfo, ICallback callback) {
        // A successful logout clears InitService.mUserInfoModel, so role, game-info and pay calls
        // fail as not logged in until sdkLogin succeeds again.
        new LogOutService(activity, iplatform, callback).logOut(gameInfo);
    }

    public void onSdkExit(Activity activity, GameInfo gameInfo, ICallback callback) {
        new ExitService(activity, iplatform, callback).exit(gameInfo);
    }

    public void onBackKey(Activity activity, OnKeyPress onKeyPress) {
        iplatform.onBackKey(activity, onKeyPress);
    }

    public void changeAntiAddiction(Activity activity, StringCallBack callBack) {
        RealInfoHand.changeAntiAddiction(activity, callBack);
    }
}
