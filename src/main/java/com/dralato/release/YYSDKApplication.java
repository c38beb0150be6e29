/*
 * Hands each of the four Application lifecycle events to the YYReleaseSDK singleton, always after
 * the framework's own super call, so the base context and created state exist before the channel
 * sees them.
 */
package com.dralato.release;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 游戏的 Application 继承它，把 Application 的生命周期交给 SDK
 */
public class YYSDKApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // If this is the first getInstance call, the Iplatform is built here from fn_name.
        YYReleaseSDK.getInstance().onAppAttachBaseContext(base, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        YYReleaseSDK.getInstance().onAppCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YYReleaseSDK.getInstance().onAppConfigurationChanged(newConfig, this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        YYReleaseSDK.getInstance().onAppTerminate(this);
    }
}
