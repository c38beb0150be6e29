/*
 * Sends an intercept check for a user to the server and turns the reply into a call on the
 * supplied ICallback. The constructor fills an InterceptApi with the given ids plus the device
 * code, Android id and OAID held by the SDK, attaches the response handler and posts it at once,
 * so building the object makes the whole request. The handler uses the user model, activity and
 * callback captured by the constructor: code 0 passes the user model to loginSuccess, code 1 shows
 * the server message, and a request error reports onError under ICallback.LOGIN.
 */
package com.dralato.release.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.InterceptApi;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.util.PhoneInformation;
import com.dralato.release.util.SpUtil;

import org.json.JSONObject;

public class InterceptService {
    private static final String TAG = "--------InterceptService-------";
    /**
     * Handed back unchanged to loginSuccess once the server answers with code 0.
     */
    private UserInfoModel mUserInfoModel;
    /**
     * Used only as the context for toasts.
     */
    private Activity mActivity;
    private ICallback mICallback;

    //true为主线程，false为子线程
    private final boolean isRunOnMainThread = Looper.myLooper() == Looper.getMainLooper();

    public InterceptService(Activity activity, String appId, String platformId, String uid, UserInfoModel userInfoModel, ICallback iCallback) {
        this.mUserInfoModel = userInfoModel;
        this.mICallback = iCallback;
        this.mActivity = activity;
        //获取设备信息
        PhoneInformation phoneInformation = YYReleaseSDK.phoneInformation;

        InterceptApi interceptApi = new InterceptApi();
        interceptApi.appId = appId;
        interceptApi.platformId = platformId;
        interceptApi.uid = uid;
        interceptApi.deviceId = phoneInformation.getDeviceCode();
        interceptApi.androidId = SpUtil.merge_androidId;
        interceptApi.oaid = SpUtil.merge_oaid;
        interceptApi.imei = "";
        // The response field is already set here because field initializers run before the
        // constructor body, even though it is declared below.
        interceptApi.setResponse(response);
        new NetTask().postExecute(interceptApi);
    }

    private JsonResponse response = new JsonResponse() {
        @SuppressLint("LongLogTag")
        @Override
        public void requestSuccess(JSONObject json) {
            Log.e(TAG, json.toString());
            if (null == mICallback) {
                Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                int code = json.optInt("code");
                // Code 1 ends with a long toast of the msg field, and no callback method is
                // called.
                if (code == 1) {
                    String errorMsg = json.optString("msg");
                    Toast.makeText(mActivity, errorMsg, Toast.LENGTH_LONG).show();
                } else if (code == 0) {
                    // The flag was taken on the thread that built this object, not the one running
                    // this handler; when that was not the main thread, the callback runs on a
                    // newly started thread.
                    if (isRunOnMainThread) {
                        mICallback.loginSuccess(mUserInfoModel);
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mICallback.loginSuccess(mUserInfoModel);
                            }
                        }).start();
                    }
                } else {
                    // Any code other than 0 or 1 is only logged, so the caller gets neither
                    // loginSuccess nor onError.
                    Log.e(TAG, "返回其他状态码");
                }
            }
        }

        @Override
        public void requestError(String errorMsg) {
            super.requestError(errorMsg);
            //如果回调为空，吐司提示
            if (null == mICallback) {
                Toast.makeText(mActivity, "Callback不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            //如果callback不为空
            if (isRunOnMainThread) {
                mICallback.onError(ICallback.LOGIN, "InterceptService Failed");
            } else {
                //切换到子线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mICallback.onError(ICallback.LOGIN, "InterceptService Failed");
                    }
                }).start();
            }
        }
    };

}
