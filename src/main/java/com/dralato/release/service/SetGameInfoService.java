/*
 * Reports a role entering the game. The channel Iplatform is told first, and once its listener
 * reports success the role is sent to the SDK server, whose JSON answer supplies a loginTime. That
 * value goes into a static field, which OrderGenerateService reads for every order, and is handed
 * to the game through setGameInfoSuccess. Null role data, a missing login and a server failure
 * each reach the game as onError with UPLOAD_GAME_INFO.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.LoginApi;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.util.SDKUtils;

import org.json.JSONObject;

public class SetGameInfoService {
    /** 角色进入游戏时服务器返回的登录时间，下单时上报 */
    public static String loginTime;
    private Activity mActivity;
    protected GameInfo gameInfo;
    private Iplatform iplatform;
    private ICallback mCallback;

    public SetGameInfoService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    //进入游戏
    public void setGameInfo(GameInfo gameInfo) {
        if (null == gameInfo) {
            mCallback.onError(ICallback.UPLOAD_GAME_INFO, "角色信息为空！");
            return;
        }
        this.gameInfo = gameInfo;
        iplatform.setGameInfo(mActivity, gameInfo, listener);
    }

    // 角色进入游戏上报SDK服务器
    private void setGameInfoSDKServer(GameInfo gameInfo) {
        // Checked after the channel call, so the channel is told about the role even when the
        // report then fails as not logged in.
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        if (null == userInfoModel) {
            mCallback.onError(ICallback.UPLOAD_GAME_INFO, "未登录");
            return;
        }
        LoginApi loginApi = new LoginApi();
        loginApi.setGameInfo(gameInfo);
        loginApi.appId = SDKUtils.getAppId(mActivity);
        loginApi.platformId = iplatform.getPlatformId();
        loginApi.uid = userInfoModel.id;
        // Requires sdkInit, which sets phoneInformation.
        loginApi.deviceId = YYReleaseSDK.phoneInformation.getDeviceCode();
        loginApi.setResponse(jsonCallback);
        new NetTask().postExecute(loginApi);
    }

    private SetGameInfoListener listener = new SetGameInfoListener() {
        @Override
        public void onSuccess() {
            setGameInfoSDKServer(gameInfo);
        }
    };

    private JsonCallback jsonCallback = new JsonCallback() {
        @Override
        public void onSuccess(JSONObject object) {
            // Overwritten on each successful entry, so the last role to enter decides the
            // loginTime sent with later orders; optString gives an empty string if the answer has
            // none.
            loginTime = object.optString("loginTime");
            mCallback.setGameInfoSuccess(loginTime);
        }

        @Override
        public void onFail(String msg) {
            mCallback.onError(ICallback.UPLOAD_GAME_INFO, msg);
        }
    };

    public interface SetGameInfoListener {
        void onSuccess();
    }
}
