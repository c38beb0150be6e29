/*
 * Test activity that drives each SDK call from a button and prints SDK results to an on-screen
 * log. One shared callback sets init_suc and loging_suc, and most actions refuse to run until
 * those flags allow it. The required order is init, then login, then the role and payment actions.
 * createRole or roleUpdate must run first to build the GameInfo that setGameInfo, pay, logout and
 * exit pass on. Every activity lifecycle method is forwarded to the SDK singleton after the super
 * call.
 */
package test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.inter.StringCallBack;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Description:<测试的主activity>
 */
public class TestMainAct extends Activity {
    /**
     * Role name input; createRole and roleUpdate read it trimmed, and its button handler reads it
     * trimmed for setGameInfo.
     */
    private EditText edRoleName;
    private EditText mMonnyEdit;
    /**
     * Null until createRole or roleUpdate runs, and replaced by each of those calls; the other SDK
     * calls pass whatever value it last held.
     */
    private GameInfo gameInfo;
    /**
     * Both flags start false and are set only by the callback's initSuccess and loginSuccess; they
     * are the guards checked at the top of the action methods.
     */
    private boolean init_suc, loging_suc;
    private TextView mLogView;
    /**
     * Incremented before each roleUpdate, so the first update sends level "1", the second "2", and
     * so on.
     */
    private int roleLevel = 0;
    /**
     * The one handler given to sdkInit, sdkLogin, createRole, setGameInfo, doPay, onSdkLogOut and
     * onSdkExit, so all their results are routed to writeLog here.
     */
    private ICallback callback = new ICallback() {
        String userId;

        @Override
        public void onError(int type, String message) {
            writeLog("onError type = " + type + "  , message = " + message);
            if (type == ICallback.LOGIN) {
                writeLog("login fail");
            }
        }

        @Override
        public void paySuccess(String out_trade_no) {
            writeLog("paySuccess orderId = " + out_trade_no);
        }

        @Override
        public void initSuccess() {
            init_suc = true;
            writeLog("initSuccess");
        }

        // Marks the user as logged in, then sends the session id, pid and appId through
        // MockLoginCheck. This mimics the server-side token check a game server would run; both
        // outcomes are only logged.
        @Override
        public void loginSuccess(UserInfoModel model) {
            loging_suc = true;
            writeLog("loginSuccess, sessionId = " + model.sessionId);
            Log.e("登陆成功 ", model.sessionId);
            new NetTask().postExecute(new MockLoginCheck(model.sessionId, model.pid, model.appId, new JsonResponse() {
                @Override
                public void requestError(String message) {
                    writeLog("模拟CP校验 requestError: ");
                }

                @Override
                public void requestSuccess(JSONObject data) {
                    writeLog("模拟CP校验 requestSuccess: ");
                }
            }));
        }


        @Override
        public void setGameInfoSuccess(String loginTime) {
            writeLog("setGameInfoSuccess " + " loginTime =" + loginTime);
        }

        // The activity closes here, when the SDK reports exit success, rather than in exit()
        // itself.
        @Override
        public void exitSuccess() {
            TestMainAct.this.finish();
        }

        @Override
        public void createRoleSuccess() {
            writeLog("createRoleSuccess");
        }

        @Override
        public void logoutSuccess() {

        }

    };
    /**
     * Log text with the newest entry first; each entry is followed by a blank line.
     */
    String mLogStr = "";
    /**
     * Running entry number shown as the prefix; it keeps rising after old entries are trimmed.
     */
    int mLogCount = 0;
    /**
     * Upper bound on how many entries writeLog keeps in mLogStr.
     */
    int MAX_LOG_COUNT = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is found by its resource name at runtime rather than through a generated R
        // constant.
        setContentView(getLayout(this, "t_t_t"));
        initView();
        //测试必须写至于setContentView 之后。需要根据id获取界面
        YYReleaseSDK.getInstance().showSplash(TestMainAct.this);

        YYReleaseSDK.getInstance().onCreate(this);
    }

    /**
     * Returns early once initSuccess has fired, so repeated taps do not start a second sdkInit.
     */
    void init() {


        if (init_suc)
            return;
        Toast.makeText(this, "初始化中", Toast.LENGTH_SHORT).show();
        YYReleaseSDK.getInstance().sdkInit(this, callback);

    }

    void login() {
        if (!init_suc) {
            showToas("未初始化成功");
            return;
        }
        writeLog("调用登陆");
        YYReleaseSDK.getInstance().sdkLogin(this, callback);

    }

    /**
     * Runs only after both init and login and with a non-blank role name. It builds a new GameInfo
     * from fixed values plus the entered name and the current time, and passes it to createRole.
     */
    void createRole() {
        if (!init_suc) {
            showToas("先初始化");
            return;
        } else if (!loging_suc) {
            showToas("请登陆");
            return;
        } else if (TextUtils.isEmpty(edRoleName.getText().toString().trim())) {
            showToas("userName is null");
            return;
        }

        writeLog("创建角色 createRole");
        gameInfo = new GameInfo();//需要CP自己已自己的方式取到 值 不要照抄
        gameInfo.setRoleId("111111");//U should ensure each role has its unique id
        gameInfo.setRoleLevel("11");
        gameInfo.setRoleName(edRoleName.getText().toString().trim());
        gameInfo.setZoneId("1");
        gameInfo.setVipLevel("12");
        gameInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
        gameInfo.setServerId("2065");//区服务ID
        gameInfo.setZoneName("big");
        gameInfo.setRolePower("7465");//角色战力
        gameInfo.setBalance("10");//游戏币余额
        gameInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
        // Level-change time is copied from the create time just set, so both carry the same
        // millisecond string.
        gameInfo.setLevelChangeTime(gameInfo.getCreateTime());
        gameInfo.setPartyName("皇朝※贵族");//仙盟名字
        YYReleaseSDK.getInstance().createRole(this, gameInfo, callback);
    }

    /**
     * Same guards and fields as createRole, except that the level comes from the rising roleLevel
     * counter. It is sent through levelUpdate, which takes no callback.
     */
    void roleUpdate() {
        if (!init_suc) {
            showToas("先初始化");
            return;
        } else if (!loging_suc) {
            showToas("请登陆");
            return;
        } else if (TextUtils.isEmpty(edRoleName.getText().toString().trim())) {
            showToas("userName is null");
            return;
        }
        roleLevel++;
        writeLog("创建角色 createRole");
        gameInfo = new GameInfo();//需要CP自己已自己的方式取到 值 不要照抄
        gameInfo.setRoleId("111111");//U should ensure each role has its unique id
        gameInfo.setRoleLevel(roleLevel + "");
        gameInfo.setRoleName(edRoleName.getText().toString().trim());
        gameInfo.setZoneId("1");
        gameInfo.setVipLevel("12");
        gameInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
        gameInfo.setServerId("2065");//区服务ID
        gameInfo.setZoneName("big");
        gameInfo.setRolePower("7465");//角色战力
        gameInfo.setBalance("10");//游戏币余额
        gameInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));
        gameInfo.setLevelChangeTime(gameInfo.getCreateTime());
        gameInfo.setPartyName("皇朝※贵族");//仙盟名字
        YYReleaseSDK.getInstance().levelUpdate(this, gameInfo);
    }

    /**
     * Guards on the name passed in, but sends the stored gameInfo, not that name; the role name
     * comes from the last createRole or roleUpdate.
     */
    void setGameInfo(String name) {
        if (!init_suc) {
            showToas("先初始化");
            return;
        } else if (!loging_suc) {
            showToas("请登陆");
            return;
        } else if (TextUtils.isEmpty(name)) {
            showToas("userName is null");
            return;
        }

        writeLog("setGameInfo");
        YYReleaseSDK.getInstance().setGameInfo(this, gameInfo, true, callback);
    }

    /**
     * Requires init, login and a non-blank amount. The untrimmed text of the amount field is
     * passed as the money value.
     */
    void pay() {
        if (!init_suc) {
            showToas("先初始化");
            return;
        } else if (!loging_suc) {
            showToas("请登陆");
            return;
        } else if (TextUtils.isEmpty(mMonnyEdit.getText().toString().trim())) {
            showToas("monny is null");
            return;
        }

        writeLog("调用支付");
        GamePayInfo payInfo = new GamePayInfo();

        payInfo.setExtInfo("cusompay");
        //透传参数
        payInfo.setMoney(mMonnyEdit.getText().toString());
        //支付金额
        payInfo.setNotifyUrl("http://test-server.example/account/test/notify");
        // The order id is "jt" plus the current epoch milliseconds, for example "jt1700000000000";
        // two payments in the same millisecond would share an id.
        payInfo.setCpOrderId("jt" + System.currentTimeMillis());
        payInfo.setProductCount(6);
        payInfo.setProductId("001");
        payInfo.setProductName("钻石");
        YYReleaseSDK.getInstance().doPay(this, gameInfo, payInfo, callback);

    }

    void logout() {
        if (!init_suc) {
            showToas("先初始化");
            return;
        } else if (!loging_suc) {
            showToas("请登陆");
            return;
        }
        writeLog("调用 onSdkLogOut");
        YYReleaseSDK.getInstance().onSdkLogOut(this, gameInfo, callback);
    }


    /**
     * Has no init or login guard; the callback's exitSuccess finishes the activity.
     */
    void exit() {
        writeLog("调用 onSdkExit");

        YYReleaseSDK.getInstance().onSdkExit(this, gameInfo, callback);

    }


    /**
     * 下面是必须在activity中调用的生命周期
     * */
    @Override
    protected void onPause() {
        super.onPause();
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
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves a view id by name in this app's package; Android's getIdentifier returns 0 when no
     * resource of that name exists.
     */
    public int getId(Context context, String name) {
        return context.getResources().getIdentifier(name,
                "id", context.getPackageName());
    }

    public int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name,
                "layout", context.getPackageName());
    }

    /**
     * Binds each named button to its action method, then caches the two input fields and the log
     * view. The later methods read these fields, so onCreate must call this before any button can
     * be tapped.
     */
    void initView() {
        findViewById(getId(this, "init"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        init();
                    }
                });
        findViewById(getId(this, "login"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        login();
                    }
                });
        findViewById(getId(this, "doneCusompay"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay();
                    }
                });
        findViewById(getId(this, "logout"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                });
        findViewById(getId(this, "exit"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exit();
                    }
                });
        findViewById(getId(this, "item_begin"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setGameInfo(edRoleName.getText().toString().trim());
                    }
                });
        findViewById(getId(this, "item_create"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createRole();
                    }
                });

        findViewById(getId(this, "changeAddiction"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeAddiction();
                    }
                });
        findViewById(getId(this, "item_levelRoleUpdate"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        roleUpdate();
                    }
                });
        edRoleName = findViewById(getId(this, "role_name"));
        mMonnyEdit = findViewById(getId(this, "customPaytEdit"));
        mLogView = findViewById(getId(this, "log"));
    }

    private void changeAddiction() {
        YYReleaseSDK.getInstance().changeAntiAddiction(this, new StringCallBack() {
            @Override
            public void onSuccess(String result) {
                writeLog("changeAddiction onSuccess:" + result);
            }

            @Override
            public void onFail(String msg) {
                writeLog("changeAddiction onFail:" + msg);
            }
        });
    }

    /**
     * Prepends a numbered entry and trims the oldest once the count passes MAX_LOG_COUNT. The view
     * update is posted with runOnUiThread, so the text is set on the UI thread whichever thread
     * called in.
     */
    private void writeLog(String str) {

        String log = mLogCount + " > " + str;
        mLogStr = log + "\n\n" + mLogStr;
        mLogCount++;

        // Trace with 30 as the limit. The 31st call gives a text ending in "...1 > b\n\n0 >
        // a\n\n". Searching back from length-3 skips the final separator and finds the one before
        // "0 > a". Cutting at index+2 therefore drops only entry 0, and from then on each call
        // adds one entry and removes one, holding 30. A message that itself contains a blank line
        // would be cut at that inner break instead.
        if (mLogCount > MAX_LOG_COUNT) {
            int index = mLogStr.lastIndexOf("\n\n", mLogStr.length() - 3);
            mLogStr = mLogStr.substring(0, index + 2);
        }


        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLogView.setText(mLogStr);

            }
        });

    }

    /**
     * Formats the current time as 24-hour hours:minutes:seconds.
     */
    String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * The back key is consumed (true is returned) and handed to the SDK. The activity finishes
     * only if the SDK calls exitGame; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YYReleaseSDK.getInstance().onBackKey(this, new OnKeyPress() {
                @Override
                public void exitGame() {
                    TestMainAct.this.finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
