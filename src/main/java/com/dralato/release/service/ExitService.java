/*
 * Passes an exit request to the channel and tells the game through exitSuccess once the channel's
 * GameExitListener reports success. The listener has no failure method, so the game hears nothing
 * unless the channel calls onSuccess.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.model.GameInfo;
import com.dralato.release.platform.Iplatform;

public class ExitService {
    private Activity mActivity;
    private Iplatform iplatform;
    private ICallback mCallback;

    public ExitService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    public void exit(GameInfo gameInfo) {
        iplatform.exit(mActivity, listener, gameInfo);
    }

    private GameExitListener listener = new GameExitListener() {
        @Override
        public void onSuccess() {
            mCallback.exitSuccess();
        }
    };

    public interface GameExitListener {
        void onSuccess();
    }
}
