package com.valnonor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bytedance.hume.readapk.a.a;
import com.valnonor.sdk.db.UserLoginStore;
import com.valnonor.sdk.domain.LoginErrorMsg;
import com.valnonor.sdk.domain.LogincallBack;
import com.valnonor.sdk.domain.OnLoginListener;
import com.valnonor.sdk.domain.OnLogoutListener;
import com.valnonor.sdk.domain.OnPaymentListener;
import com.valnonor.sdk.domain.PaymentCallbackInfo;
import com.valnonor.sdk.domain.PaymentErrorMsg;
import com.valnonor.sdk.domain.ValnonorUserInfo;
import com.valnonor.sdk.floatwindow.FloatWindowManager;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stand-in for the Valnonor channel SDK's manager, a sign-in and billing service that is not rebuilt here:
 * a login dialog over the saved accounts, the float button, and a payment that answers unpaid
 * unless a test's own call to {@link #answerPaid(boolean)} says otherwise.
 */
public class ValnonorSDKManager {
    private static final String TAG = "ValnonorSDKManager";
    private static ValnonorSDKManager instance;
    private static boolean paid;
    private Context context;

    public static void HumdataInit(Application application) {
        ValnonorSDKAppService.agent = a.a(new File(application.getApplicationInfo().sourceDir));
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            ValnonorSDKAppService.appId = info.metaData.get("VALNONOR_APPID") + "";
            ValnonorSDKAppService.gameId = info.metaData.get("VALNONOR_GAMEID") + "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "HumdataInit: " + e);
        }
        ValnonorSDKAppService.cpsId = ValnonorSDKAppService.agent;
    }

    public static synchronized ValnonorSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new ValnonorSDKManager();
        }
        instance.context = context;
        return instance;
    }

    /** for tests only: whether the billing stand-in answers paid */
    public static void answerPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void showLogin(final Activity activity, boolean showQuickLogin, final OnLoginListener listener) {
        final UserLoginStore store = UserLoginStore.getInstance(activity);
        ValnonorUserInfo last = store.getLastUser();
        final EditText account = new EditText(activity);
        account.setHint("账号");
        account.setText(last.username);
        final EditText password = new EditText(activity);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setText(last.password);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(account);
        layout.addView(password);
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = account.getText().toString().trim();
                        if (username.isEmpty()) {
                            listener.loginError(new LoginErrorMsg(-1, "请输入账号"));
                            return;
                        }
                        if (!store.hasUser(username)) {
                            store.insertUser(username, password.getText().toString());
                        }
                        ValnonorUserInfo user = new ValnonorUserInfo();
                        user.username = username;
                        user.password = password.getText().toString();
                        ValnonorSDKAppService.userInfo = user;
                        ValnonorSDKAppService.isLogin = true;
                        LogincallBack callBack = new LogincallBack();
                        callBack.username = username;
                        callBack.logintime = System.currentTimeMillis() / 1000;
                        callBack.sign = md5(username + callBack.logintime);
                        listener.loginSuccess(callBack);
                    }
                })
                .show();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void showFloatView(OnLogoutListener listener) {
        if (!ValnonorSDKAppService.isLogin || !ValnonorSDKAppService.floatEnabled) {
            return;
        }
        FloatWindowManager.logoutListener = listener;
        FloatWindowManager.showFloat((Activity) context);
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
                        String productDesc, String attach, OnPaymentListener listener) {
        Log.e(TAG, "showPay: " + money + " " + productName + " order " + attach);
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo("支付成功"));
        } else {
            listener.paymentError(new PaymentErrorMsg(-1, "未支付"));
        }
    }

    public void setRoleDate(Activity activity, String roleId, String roleName, String roleLevel, String zoneId,
                            String zoneName, String attach) {
        Log.e(TAG, "setRoleDate: " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " " + zoneName);
    }

    public void recycle() {
        FloatWindowManager.hideFloat();
    }

    public void ReStartServer() {
        Log.e(TAG, "ReStartServer");
    }

    /** the exit dialog */
    public void showdialog() {
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定退出游戏吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        Process.killProcess(Process.myPid());
                    }
                })
                .show();
    }
}
