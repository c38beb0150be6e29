/*
 * Creates a role in two steps. The channel Iplatform creates it first. Only after its listener
 * reports success is the role reported to the SDK server, whose JSON answer becomes
 * createRoleSuccess or an onError with CREATE_ROLE. gameInfo is stored on the instance because the
 * listener callback carries no arguments. YYReleaseSDK builds one instance per call.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.CreatRoleApi;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.util.SDKUtils;

import org.json.JSONObject;

public class CreateRoleService {
    private Activity mActivity;
    protected GameInfo gameInfo;
    private Iplatform iplatform;
    private ICallback mCallback;

    public CreateRoleService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    //创建角色
    public void createRole(GameInfo gameInfo) {
        // A null gameInfo fails at once without reaching the channel.
        if (null == gameInfo) {
            mCallback.onError(ICallback.CREATE_ROLE, "角色信息为空！");
            return;
        }
        this.gameInfo = gameInfo;
        iplatform.createRole(mActivity, gameInfo, listener);
    }

    // 创建角色上报SDK服务器
    private void createRoleSDKServer(GameInfo gameInfo) {
        // Checked only after the channel has succeeded, so the channel side can have created the
        // role while the SDK server report ends with a not-logged-in error.
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        if (null == userInfoModel) {
            mCallback.onError(ICallback.CREATE_ROLE, "未登录");
            return;
        }
        CreatRoleApi creatRoleApi = new CreatRoleApi();
        creatRoleApi.setGameInfo(gameInfo);
        creatRoleApi.appId = SDKUtils.getAppId(mActivity);
        creatRoleApi.platformId = iplatform.getPlatformId();
        creatRoleApi.uid = userInfoModel.id;
        // Needs YYReleaseSDK.sdkInit to have run, since phoneInformation is set there.
        creatRoleApi.deviceId = YYReleaseSDK.phoneInformation.getDeviceCode();
        creatRoleApi.setResponse(jsonCallback);
        new NetTask().postExecute(creatRoleApi);
    }

    private CreateRoleListener listener = new CreateRoleListener() {
        @Override
        public void onSuccess() {
            createRoleSDKServer(gameInfo);
        }
    };

    private JsonCallback jsonCallback = new JsonCallback() {
        @Override
        public void onSuccess(JSONObject object) {
            mCallback.createRoleSuccess();
        }

        @Override
        public void onFail(String msg) {
            mCallback.onError(ICallback.CREATE_ROLE, msg);
        }
    };

    public interface CreateRoleListener {
        void onSuccess();
    }
}
