/*
 * Starts the channel login. On success it stamps the model with this app's id and the channel's
 * platform id, stores it as the current user in InitService, and hands it to a new
 * InterceptService along with the game's callback. A failure goes to the game as onError with
 * LOGIN.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.util.SDKUtils;

public class LoginService {
    private Activity mActivity;
    private Iplatform iplatform;
    private ICallback mCallback;

    public LoginService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    public void login() {
        iplatform.login(mActivity, listener);
    }

    private GameLoginListener listener = new GameLoginListener() {
        @Override
        public void LoginSuccess(UserInfoModel model) {
            model.appId = SDKUtils.getAppId(mActivity);
            model.pid = iplatform.getPlatformId();
            // Stored before InterceptService is built, so the user counts as logged in for later
            // service calls whatever InterceptService then does.
            InitService.mUserInfoModel = model;
            new InterceptService(mActivity, model.appId, model.pid, model.id, model, mCallback);
        }

        @Override
        public void LoginFail(String msg) {
            mCallback.onError(ICallback.LOGIN, msg);
        }
    };

    public interface GameLoginListener {
        void LoginSuccess(UserInfoModel model);

        void LoginFail(String msg);
    }
}
