/*
 * Asks the channel to log out. On the listener's success it clears InitService.mUserInfoModel
 * before calling logoutSuccess, so any code the game runs in that callback already sees no
 * logged-in user.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.model.GameInfo;
import com.dralato.release.platform.Iplatform;

public class LogOutService {
    private Activity mActivity;
    private Iplatform iplatform;
    private ICallback mCallback;

    public LogOutService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    public void logOut(GameInfo gameInfo) {
        iplatform.logOut(mActivity, listener, gameInfo);
    }

    private GameLogoutListener listener = new GameLogoutListener() {
        @Override
        public void logoutSuccess() {
            InitService.mUserInfoModel = null;
            mCallback.logoutSuccess();
        }
    };

    public interface GameLogoutListener {
        void logoutSuccess();
    }
}
