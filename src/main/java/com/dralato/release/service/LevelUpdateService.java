/*
 * Reports a role level-up first to the platform and then, if the platform reports success, to the
 * SDK server. levelUpdate stores the GameInfo in a field and hands the platform a listener, whose
 * success path reads that field, so a later levelUpdate call before the callback replaces what
 * gets reported. The server report takes the user id from InitService's current user model and is
 * skipped when that model is null; its response, good or bad, is only logged.
 */
package com.dralato.release.service;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.LevelUpdateApi;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.util.PhoneInformation;
import com.dralato.release.util.SDKUtils;

import org.json.JSONObject;

public class LevelUpdateService {
    private static final String TAG = "LevelUpdateService";
    private Activity mActivity;
    protected GameInfo gameInfo;
    private Iplatform iplatform;

    public LevelUpdateService(Activity activity, Iplatform iplatform) {
        this.mActivity = activity;
        this.iplatform = iplatform;
    }

    //角色升级
    public void levelUpdate(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        iplatform.levelUpdate(mActivity, gameInfo, listener);
    }

    // 角色信息上报SDK服务器
    private void LevelRoleUpateSDKServer(GameInfo gameInfo) {
        // A null GameInfo, from levelUpdate(null) reaching the success path, gives a short toast
        // and no report.
        if (null == gameInfo) {
            Toast.makeText(mActivity, "角色信息为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        if (null == userInfoModel) {
            Log.e(TAG, "已登出，停止上报");
            return;
        }
        //获取设备信息
        PhoneInformation phoneInformation = YYReleaseSDK.phoneInformation;
        LevelUpdateApi levelUpdateApi = new LevelUpdateApi();
        levelUpdateApi.levelRoleInfo(gameInfo);
        // The app id comes from the activity through SDKUtils, and the platform id from the same
        // Iplatform that handled the level-up.
        levelUpdateApi.appId = SDKUtils.getAppId(mActivity);
        levelUpdateApi.platformId = iplatform.getPlatformId();
        levelUpdateApi.uid = userInfoModel.id;
        levelUpdateApi.deviceId = phoneInformation.getDeviceCode();
        levelUpdateApi.setResponse(jsonResponse);
        new NetTask().postExecute(levelUpdateApi);
    }

    private LevelUpdateListener listener = new LevelUpdateListener() {
        @Override
        public void LevelUpdateSuccess() {
            LevelRoleUpateSDKServer(gameInfo);
        }

        @Override
        public void LevelUpdateFail() {
            // A platform failure ends the flow here, with no server report and nothing passed to
            // the caller.
            Log.d(TAG, "LevelUpdate Failed");
        }
    };
    private JsonResponse jsonResponse = new JsonResponse() {
        @Override
        public void requestSuccess(JSONObject json) {
            Log.e(TAG, "角色升级上报返回成功 = " + json.toString());
        }

        @Override
        public void requestError(String errorMsg) {
            super.requestError(errorMsg);
            Log.e(TAG, "角色升级上报失败 = " + errorMsg);
        }
    };

    /**
     * Implemented by the listener field, which the platform calls back after levelUpdate.
     */
    public interface LevelUpdateListener {
        void LevelUpdateSuccess();

        void LevelUpdateFail();
    }
}
