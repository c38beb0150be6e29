/*
 * Starts channel initialisation and relays the listener's success to the game as initSuccess; the
 * channel also receives the game's ICallback directly. The static mUserInfoModel lives here.
 * LoginService and LogOutService write it, and the role, game-info and pay services read it.
 */
package com.dralato.release.service;

import android.app.Activity;
import android.util.Log;

import com.dralato.release.ICallback;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.Iplatform;

public class InitService {
    private static final String TAG = "InitService";
    /** 当前登录的用户，null 为未登录或已登出 */
    public static UserInfoModel mUserInfoModel;
    private Activity mActivity;
    private Iplatform iplatform;
    private ICallback mCallback;

    public InitService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    public void init() {
        iplatform.init(mActivity, listener, mCallback);
    }

    private GameInitListener listener = new GameInitListener() {
        @Override
        public void initSuccess(boolean isUpdate, String msg) {
            Log.d(TAG, "initSuccess");
            mCallback.initSuccess();
        }
    };

    public interface GameInitListener {
        void initSuccess(boolean isUpdate, String msg);
    }
}
