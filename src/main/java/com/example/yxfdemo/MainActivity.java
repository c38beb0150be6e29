/*
 * Hosts a full-screen WebView game behind an SDK login flow. onCreate initializes the SDK with the
 * shared callback. initSuccess then starts a login, and logoutSuccess starts a new one.
 * loginSuccess stores the session fields, and loadGame builds the game URL from them. Page script
 * reaches native code through an object registered as "android": its pay, upload and logout
 * methods turn page arguments into role and order objects for the SDK. Lifecycle, new-intent,
 * activity-result and back-key events are forwarded to the SDK singleton. writeLog keeps a
 * newest-first text of at most 30 entries.
 */
package com.example.yxfdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity {
    private static String TAG = "MainActivity";
    private WebView webView;
    /**
     * Set only by initSuccess and never cleared. init returns early and login refuses to run until
     * it is true.
     */
    private boolean init_suc;
    /**
     * Filled by loginSuccess together with the three fields below. loadGame needs sessionid, appId
     * and platformId to be non-empty before it loads anything.
     */
    private String sessionid;
    private String username;
    private String appId, platformId;
    private ImageView gameBgImageView;//加载游戏页面的默认背景

    /**
     * Read from a string resource in onCreate and sent as the notify URL on every order built by
     * the page's pay call.
     */
    private String zy_pay_notify_url;

    /**
     * One callback object is passed to every SDK call, so every SDK result comes back through
     * these methods.
     */
    private ICallback callback = new ICallback() {
        @Override
        public void logoutSuccess() {
            Log.w(TAG, "登出成功");
            // Posted to the main thread, so sdkLogin runs there whichever thread delivers the
            // callback. A logout immediately starts a new login.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdkLogin();
                }
            });
        }

        @Override
        public void initSuccess() {// 初始化成功
            init_suc = true;
            writeLog("初始化成功");
            // Initialization chains straight into login, so onCreate never calls sdkLogin itself.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdkLogin();
                }
            });
        }

        @Override
        public void loginSuccess(UserInfoModel userInfoModel) {//登陆成功
            Log.d(TAG, "userInfoModel: " + userInfoModel.toString());
            sessionid = userInfoModel.sessionId;
            username = userInfoModel.userName;
            appId = userInfoModel.appId;
            platformId = userInfoModel.pid;
            writeLog("登陆成功,  sessionId = " + userInfoModel.sessionId);
            Log.d(TAG, "登陆成功: ");
            // loadGame is posted only after the session fields above are assigned, so it sees this
            // login's values.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadGame();
                }
            });
        }

        @Override
        public void exitSuccess() {
            // Sends the user to the home screen, then kills this process.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Override
        public void paySuccess(String orderId) {
            writeLog("支付成功 orderId = " + orderId);
        }

        @Override
        public void onError(int type, String message) {
            // Each failure is only recorded through writeLog. Nothing is retried and no state
            // changes.
            switch (type) {
                case ICallback.INIT:
                    writeLog("初始化失败 " + message);
                    break;
                case ICallback.LOGIN:
                    writeLog("登陆失败 " + message);
                    break;
                case ICallback.PAY:
                    writeLog("支付失败 " + message);
                    break;
                case ICallback.CREATE_ROLE:
                    writeLog("创建角色失败 " + message);
                    break;
                case ICallback.UPLOAD_GAME_INFO:
                    writeLog("更新角色信息失败 " + message);
                    break;
                default:
                    writeLog("onError type = " + type + "  , message = " + message);
                    break;
            }
        }

        @Override
        public void createRoleSuccess() {
            writeLog("创建角色成功");
        }

        @Override
        public void setGameInfoSuccess(String timeStr) {
            writeLog("调用进入游戏 setGameInfo Success  loginTime =" + timeStr);
        }
    };

    /**
     * --------------------------------------------------------------
     * 生命周期管理
     * ---------------------------------------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The notify URL is read before any payment can be made. initView assigns gameBgImageView
        // and webView, which loadGame later uses.
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        // ORs hide-navigation into the flags hideBottomUIMenu just set, so those flags are kept.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.my_activity_main);
        YYReleaseSDK.getInstance().onCreate(this);
        zy_pay_notify_url = getString(R.string.zy_pay_notify_url);
        sdk_init();
        initView();
    }

    private void sdk_init() {
        YYReleaseSDK.getInstance().sdkInit(this, callback);
    }

    private void sdkLogin() {
        Log.w(TAG, "调用登陆");
        YYReleaseSDK.getInstance().sdkLogin(this, callback);
    }

    private void loadGame() {
        // The background is hidden even when a field is empty and nothing gets loaded.
        gameBgImageView.setVisibility(View.GONE);
        String url = "";
        if (!TextUtils.isEmpty(sessionid) && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(platformId)) {
            // Example: sessionid "s1", appId "7" and platformId "3" give the base URL followed by
            // ?sessionId=s1&cpappId=7&platformId=3.
            url = getString(R.string.zy_app_url) + "?sessionId=" + sessionid + "&cpappId=" + appId + "&platformId=" + platformId;
            Log.w(TAG, "url--->" + url);
            webView.loadUrl(url);
        }
    }

    // 隐藏底部虚拟导航栏
    public void hideBottomUIMenu() {
        // 防止虚拟底部栏
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) { // lower api
            // Applies on API 12 to 18, because HONEYCOMB is 11 and KITKAT is 19. Only the
            // navigation bar is hidden.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // From API 19 the status bar is hidden too. IMMERSIVE_STICKY lets a swipe show the
            // bars briefly before they hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void init() {
        // Once init has succeeded, repeated calls do nothing.
        if (init_suc) return;
        writeLog("调用sdk初始化");
        YYReleaseSDK.getInstance().sdkInit(this, callback);
    }

    public void login() {
        // Login needs a finished init; before that only a toast is shown.
        if (!init_suc) {
            showToas("未初始化成功");
            return;
        }
        writeLog("调用登陆");
        YYReleaseSDK.getInstance().sdkLogin(this, callback);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle step reaches the SDK right after the platform's own handling in super.
        YYReleaseSDK.getInstance().onSdkPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YYReleaseSDK.getInstance().onSdkStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YYReleaseSDK.getInstance().onSdkResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        YYReleaseSDK.getInstance().onSdkStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YYReleaseSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YYReleaseSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YYReleaseSDK.getInstance().onSdkDestory(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YYReleaseSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    void showToas(String msg) {
        // Concatenating with an empty string makes a null message show as the text null.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public int getId(Context context, String id) {
        // Looks up an id resource by name in the context's package. getIdentifier returns 0 when
        // no such name exists.
        return context.getResources().getIdentifier(
                id, "id", context.getPackageName());
    }

    public int getLayout(Context context, String layout_) {
        return context.getResources().getIdentifier(
                layout_, "layout", context.getPackageName());
    }

    /**
     * Must run after setContentView, because both views are looked up in that layout.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        //默认加载的页面背景
        gameBgImageView = findViewById(R.id.gameBg);
        // The orientation resource must be an integer string. 0 picks the vertical background and
        // any other number the horizontal one. A non-number throws NumberFormatException out of
        // onCreate.
        int orientation = Integer.parseInt(getString(R.string.zy_app_orientation));
        if (orientation == 0) {
            gameBgImageView.setImageResource(R.mipmap.v_bg);
        } else {
            gameBgImageView.setImageResource(R.mipmap.h_bg);
        }
        // 业务代码
        //浏览器
        webView = findViewById(R.id.root_web_view);
        //与网页JavaScript交互
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the bridge registered below under the name
        // android.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setEnableSmoothTransition(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);//自动播放音乐
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Methods marked JavascriptInterface are called on a WebView background thread. upload and
        // logout post their work to the main thread, while pay calls doPay directly.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void pay(String orderName, final String money, final String order, String cproleid,
                            String nickname, String server, final String level, String sign) {
                Log.e("GTA_gid=", sign);
                Log.e("GTA---=", "------------");
                // Builds a single-item order. The page's order value is both the pass-through data
                // and the order id, and the server string fills zone id, server id and zone name.
                // VIP level, power, product id and ratio are fixed values.
                final GamePayInfo playOrderInfo = new GamePayInfo();
                GameInfo roleInfo = new GameInfo();
                roleInfo.setRoleId(cproleid);
                roleInfo.setRoleLevel(level);
                roleInfo.setRoleName(nickname);
                roleInfo.setZoneId(server);
                roleInfo.setServerId(server);
                roleInfo.setZoneName(server);
                roleInfo.setVipLevel("1");
                roleInfo.setRolePower("1");

                playOrderInfo.setExtInfo(order);// 透传参数
                playOrderInfo.setMoney(money);
                playOrderInfo.setNotifyUrl(zy_pay_notify_url);
                playOrderInfo.setCpOrderId(order);
                playOrderInfo.setProductCount(1);
                playOrderInfo.setProductId("goods_id");
                playOrderInfo.setProductName(orderName);
                playOrderInfo.setRatio("10");
                playOrderInfo.setSign(sign);
                YYReleaseSDK.getInstance().doPay(MainActivity.this, roleInfo, playOrderInfo, callback);
            }

            @JavascriptInterface
            public void upload(String gameaction, final String level, String player_id, String nickname,
                               String server) {

                final GameInfo roleInfo = new GameInfo();
                roleInfo.setRoleId(player_id);
                roleInfo.setRoleLevel(level);
                roleInfo.setRoleName(nickname);
                roleInfo.setZoneId(server);
                roleInfo.setServerId(server);
                roleInfo.setZoneName(server);
                roleInfo.setVipLevel("1");
                roleInfo.setRolePower("1");
                roleInfo.setBalance("1");
                // The creation time and level-change time get the same current-milliseconds
                // string.
                roleInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
                roleInfo.setLevelChangeTime(roleInfo.getCreateTime());
                roleInfo.setPartyName("");

                // Copied to a final local so the posted Runnable can read it.
                final String type = gameaction;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Action 0 creates the role and then reports entering the game, 1 only
                        // reports entering, and 2 reports a level change. Any other value does
                        // nothing.
                        if (type.equals("0")) {// 创建角色接口
                            YYReleaseSDK.getInstance().createRole(MainActivity.this, roleInfo, callback);
                            YYReleaseSDK.getInstance().setGameInfo(MainActivity.this, roleInfo, true, callback);
                        } else if (type.equals("1")) {// 进入游戏时的接口
                            YYReleaseSDK.getInstance().setGameInfo(MainActivity.this, roleInfo, true, callback);
                        } else if (type.equals("2")) {// 角色升级时的接口
                            YYReleaseSDK.getInstance().levelUpdate(MainActivity.this, roleInfo);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void logout() {
                Log.w(TAG, "logout--------------->");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog cannot be cancelled, so the only way out is its button, which
                        // finishes the activity and then exits the process.
                        new AlertDialog.Builder(MainActivity.this)
                                .setCancelable(false)
                                .setTitle("温馨提示")
                                .setMessage("您的账号在其他设备上登录,点击确定退出游戏")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainActivity.this.finish();
                                        System.exit(0);//正常退出
                                    }
                                }).show();
                    }
                });
            }
        }, "android");
    }

    /**
     * Newest-first text of recent log entries. The counter numbers each entry and keeps growing
     * after trimming starts.
     */
    String mLogStr = "";
    int mLogCount = 0;
    int MAX_LOG_COUNT = 30;

    /**
     * Example: after 31 calls the text holds entries 30 down to 0. Searching backwards from length
     * minus 3 skips the final separator and finds the one before entry 0, so cutting two
     * characters past it drops entry 0 and leaves 30. Each later call adds one entry and drops
     * one.
     */
    private void writeLog(String log) {
        mLogStr = mLogCount + " > " + log + "\n\n" + mLogStr;
        mLogCount++;

        if (mLogCount > MAX_LOG_COUNT) {
            int index = mLogStr.lastIndexOf("\n\n", mLogStr.length() - 3);
            mLogStr = mLogStr.substring(0, (index + 2));
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Returns the current local time in 24-hour hours, minutes and seconds, with a new formatter
     * made on each call.
     */
    String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handed to the SDK. Returning true stops the default
        // finish, and the process exits only if the SDK calls exitGame.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回键
            YYReleaseSDK.getInstance().onBackKey(MainActivity.this, new OnKeyPress() {
                @Override
                public void exitGame() {
                    //退出游戏
                    System.exit(0);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
