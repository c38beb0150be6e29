/*
 * Adapts the game's platform interface to the channel SDK. Login chains four steps: the SDK login
 * dialog, a server session check, a server wallow check, and a TokenListener that completes the
 * game's login. Each failure ends in LoginFail. Static fields connect the callbacks to the
 * lifecycle methods: init stores the game's ICallback for SDK logouts, and a successful login
 * caches the SDK manager so onResume can show the float view again. init also registers a
 * real-name dialog with RealInfoHand. Most other calls either report success at once or pass role
 * and payment data to the SDK.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.ValnonorSDKManager;
import com.valnonor.sdk.domain.LoginErrorMsg;
import com.valnonor.sdk.domain.LogincallBack;
import com.valnonor.sdk.domain.LogoutErrorMsg;
import com.valnonor.sdk.domain.LogoutcallBack;
import com.valnonor.sdk.domain.OnLoginListener;
import com.valnonor.sdk.domain.OnLogoutListener;
import com.valnonor.sdk.domain.OnPaymentListener;
import com.valnonor.sdk.domain.PaymentCallbackInfo;
import com.valnonor.sdk.domain.PaymentErrorMsg;
import com.valnonor.sdk.domain.ResultCode;
import com.valnonor.sdk.ui.RealNameDialog;
import com.valnonor.sdk.util.ApiClient;
import com.dralato.release.ICallback;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.inter.StringCallBack;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MLYPlatform extends BasePlatform {
    /**
     * Stays null until a login passes both server checks; onResume treats a non-null value as the
     * sign that the float view should be shown.
     */
    private static ValnonorSDKManager sdkmanager;
    /**
     * Static so the logout listener can reach it; init's parameter has the same name, which is why
     * the assignment there is qualified with the class name.
     */
    private static ICallback mIcallback;
    private static final String TAG = "MLYPlatform";

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
        Log.e(TAG, "application oncreate: ");
        // Runs at application creation, so the SDK is set up before any activity calls init.
        ValnonorSDKManager.HumdataInit(application);
    }

    @Override
    public void init(Activity mActivity, InitService.GameInitListener initListener, ICallback mIcallback) {
        super.init(mActivity, initListener, mIcallback);
        this.mActivity = mActivity;
        MLYPlatform.mIcallback = mIcallback;
        // Registers the real-name handler defined below, so later RealInfoHand.changeAntiAddiction
        // calls open its dialog; each init replaces the handler registered before.
        RealInfoHand.register(onChangeAntiAddiction);
        Log.e(TAG, "init: ");
        // On this path init returns without calling initListener, so the game gets no init
        // callback at all; only a toast is shown.
        if (TextUtils.isEmpty(getPlatformId())) {
            Toast.makeText(mActivity, "pid is null", Toast.LENGTH_LONG).show();
            return;
        }
        initListener.initSuccess(false, null);
    }

    @Override
    public void login(final Activity activity, final LoginService.GameLoginListener loginListener) {
        Log.e(TAG, "login: ");
        this.mActivity = activity;
        // The callbacks below run the login chain; the server checks start only after the SDK
        // reports a successful login.
        ValnonorSDKManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
                    //登录成功
                    @Override
                    public void loginSuccess(LogincallBack loginInfo) {


                        String sign = loginInfo.sign;
                        long logintime = loginInfo.logintime;
                        String username = loginInfo.username;
                        //验证
                            final UserInfoModel userInfoModel = new UserInfoModel();
                            // The SDK username serves as both id and display name; sessionId is
                            // filled in later by TokenListener.
                            userInfoModel.id = username;
                            userInfoModel.userName = userInfoModel.id;
                        // Both server checks reuse this map, so they send the same username,
                        // appid, gameid, logintime and sign; logintime is sent as decimal text.
                        final HashMap<String, String> par = new HashMap<>();
                        par.put("username", username);
                        par.put("appid", getValue(activity,"VALNONOR_APPID"));
                        par.put("gameid", getValue(activity,"VALNONOR_GAMEID"));
                        par.put("logintime", String.valueOf(logintime));
                        par.put("sign", sign);
                        MLYCheckToken.check(MLYPlatform.this, par, new JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject object) {
                                // The wallow check starts only after the session check succeeds,
                                // and the session check's JSON body is not read.
                                MLYCheckWallow.check(MLYPlatform.this, par, new JsonCallback() {
                                    @Override
                                    public void onSuccess(JSONObject response) {
                                        Log.d(TAG,"response received");
                                        // optString returns an empty string when "token" is
                                        // missing, so login still succeeds but with an empty
                                        // sessionId.
                                        new TokenListener(userInfoModel,loginListener)
                                                .onGetTokenListener(response.optString("token").trim());
                                        //调起浮标
                                        sdkmanager = ValnonorSDKManager.getInstance(activity);
                                        sdkmanager.showFloatView(onLogoutListener);
                                    }
                                    @Override
                                    public void onFail(String error) {
                                        loginListener.LoginFail(error);
                                    }
                                });
                            }

                            @Override
                            public void onFail(String error) {
                                loginListener.LoginFail(error);
                            }
                        });

                    }

                    //登录异常
                    @Override
                    public void loginError(LoginErrorMsg errormsg) {
                        // The failure text is the SDK error code and message joined by a colon,
                        // e.g. code 5 with message "x" gives "5:x".
                        loginListener.LoginFail(errormsg.code + ":" + errormsg.msg);
                    }
                });

    }

    //退出登录的监听
    private OnLogoutListener onLogoutListener = new OnLogoutListener() {
        /**
         * 退出成功后回调的方法
         */
        public void logoutSuccess(LogoutcallBack callBack) {
            // The field is set only in init, so this check covers a logout that arrives before
            // init.
            if (mIcallback != null)
                mIcallback.logoutSuccess();
        }

        /**
         * 退出失败后回调的方法
         */
        public void logoutError(LogoutErrorMsg errorMsg) {
            Log.e("YXFP", "登出失败," + errorMsg.code + ":" + errorMsg.msg);
        }
    };

    //防沉迷：渠道的实名认证
    private RealInfoHand.OnChangeAntiAddiction onChangeAntiAddiction = new RealInfoHand.OnChangeAntiAddiction() {
        @Override
        public void changeAntiAddiction(final Activity activity, final StringCallBack callBack) {
            final RealNameDialog dialog = new RealNameDialog(activity);
            // With cancelling off, back or an outside touch cannot close the dialog; only the
            // cancel button or a successful check closes it.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOnSubmitListener(new RealNameDialog.OnSubmitListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    callBack.onFail("cancel");
                }

                @Override
                public void onSubmit(final String realName, final String card) {
                    new AsyncTask<Void, Void, ResultCode>() {
                        @Override
                        protected ResultCode doInBackground(Void... params) {
                            JSONObject jsonObject = new JSONObject();
                            // If a put throws, the exception is only printed and the request is
                            // still sent with the keys already added.
                            try {
                                jsonObject.put("i", ValnonorSDKAppService.userInfo.username);
                                jsonObject.put("r", realName);
                                jsonObject.put("id", card);
                                jsonObject.put("g", ValnonorSDKAppService.gameId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs in doInBackground, so the realNameAuth call is kept off the UI
                            // thread; onPostExecute then gets its ResultCode on the main thread.
                            return ApiClient.getInstance(activity).realNameAuth(jsonObject.toString());
                        }

                        @Override
                        protected void onPostExecute(ResultCode result) {
                            // Code 1 is the only success path; nrz and frz must hold integer text
                            // and lmit decimal text, since valueOf throws NumberFormatException
                            // otherwise.
                            if (result.code == 1) {
                                ValnonorSDKAppService.nrz = Integer.valueOf(result.nrz);
                                ValnonorSDKAppService.frz = Integer.valueOf(result.frz);
                                ValnonorSDKAppService.limit = Double.valueOf(result.lmit);
                                dialog.dismiss();
                                // The callback receives frz as the raw string, not the parsed
                                // integer stored above.
                                callBack.onSuccess(result.frz);
                            } else {
                                // The dialog stays open on failure, so the user can submit again;
                                // the callback gets result.data as the message.
                                callBack.onFail(result.data);
                            }
                        }
                    }.execute();
                }
            });
        }
    };

    @Override
    public void showFloat(Activity mActivity) {
        // Only logs; the float view is shown after login and again in onResume.
        Log.e(TAG, "showFloat: ");
    }

    @Override
    public void logOut(Activity mActivity, LogOutService.GameLogoutListener logOutListener, GameInfo roleInfo) {
        Log.e(TAG, "logOut: ");
        // Reports logout success at once, without calling the SDK.
        logOutListener.logoutSuccess();
    }

    @Override
    public void exit(Activity mActivity, ExitService.GameExitListener exitListener, GameInfo roleInfo) {
        Log.e(TAG, "exit: ");
        // The SDK is released before the game is told it may exit.
        ValnonorSDKManager.getInstance(mActivity).recycle();
        exitListener.onSuccess();
    }

    @Override
    public void pay(final Activity mActivity, GamePayInfo gamePayInfo, String orderID, GameInfo roleInfo, String extendStr, final OrderGenerateService.OrderGenerateListener listener) {

        // 考虑价格以元为单位的支付
        int costAmount = (int) (Double.parseDouble(gamePayInfo.getMoney()) / 100);
        Log.e(TAG, "pay: ");
        this.mActivity = mActivity;
        // The amount goes to the SDK as integer text, and the game's orderID is passed through
        // unchanged.
        ValnonorSDKManager.getInstance(mActivity).showPay(mActivity, roleInfo.getRoleId(), String.valueOf(costAmount)
                , roleInfo.getZoneId()
                , gamePayInfo.getProductName()
                , gamePayInfo.getExtInfo()
                , orderID
                , new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        // Success reports the game's own orderID; paymentCallbackInfo is only
                        // logged.
                        listener.onSuccess(orderID);
                        Log.e("YXFP", "支付成功,订单号：" + orderID + "信息：" + paymentCallbackInfo.msg);
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        listener.onFail(paymentErrorMsg.code + ":" + paymentErrorMsg.msg);
                        Log.e("YXFP", "支付失败" + paymentErrorMsg.code + ":" + paymentErrorMsg.msg);
                    }
                });

    }

    @Override
    public void createRole(Activity mActivity, GameInfo roleInfo, CreateRoleService.CreateRoleListener listener) {
        Log.e(TAG, "createRole: ");
        // Reports success without calling the SDK; levelUpdate works the same way.
        listener.onSuccess();
        this.mActivity = mActivity;
    }

    @Override
    public void setGameInfo(Activity mActivity, GameInfo roleInfo, SetGameInfoService.SetGameInfoListener listener) {
        Log.e(TAG, "setGameInfo: ");
        // The listener is told success before setRoleDate runs, so the game's callback does not
        // depend on the SDK call; the last argument passed is null.
        listener.onSuccess();
        this.mActivity = mActivity;
        ValnonorSDKManager.getInstance(mActivity).setRoleDate(mActivity, roleInfo.getRoleId()
                , roleInfo.getRoleName()
                , roleInfo.getRoleLevel()
                , roleInfo.getZoneId()
                , roleInfo.getZoneName(), null);
    }

    @Override
    public void levelUpdate(Activity mActivity, GameInfo roleInfo, LevelUpdateService.LevelUpdateListener listener) {
        Log.e(TAG, "levelUpdate: ");
        listener.LevelUpdateSuccess();
        this.mActivity = mActivity;
    }

    @Override
    public void onCreate(Activity mActivity) {
        super.onCreate(mActivity);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    public void onStart(Activity mActivity) {
        super.onStart(mActivity);
        Log.e(TAG, "onStart: ");
    }

    @Override
    public void onRestart(Activity mActivity) {
        super.onRestart(mActivity);
        // On restart, the SDK is asked to restart its service through ReStartServer.
        ValnonorSDKManager.getInstance(mActivity).ReStartServer();
    }

    @Override
    public void onResume(Activity mActivity) {
        super.onResume(mActivity);
        Log.e(TAG, "onResume: ");
        //重新显示气泡
        if (sdkmanager != null)
            sdkmanager.showFloatView(onLogoutListener);
    }

    @Override
    public void onPause(Activity mActivity) {
        super.onPause(mActivity);
        Log.e(TAG, "onPause: ");
    }

    @Override
    public void onStop(Activity mActivity) {
        super.onStop(mActivity);
        Log.e(TAG, "onStop: ");
    }

    @Override
    public void onDestory(Activity mActivity) {
        super.onDestory(mActivity);
        Log.e(TAG, "onDestory: ");
    }

    @Override
    public void onBackKey(Activity mActivity, OnKeyPress listener) {
        Log.e(TAG, "onBackKey: ");
        // The OnKeyPress listener is ignored; the back key always opens the SDK's dialog.
        ValnonorSDKManager.getInstance(mActivity).showdialog();
    }

    @Override
    public String getPlatformId() {
        // A fixed id, sent as the platformId parameter by both server checks.
        return "164";
    }

}
