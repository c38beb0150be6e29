/*
 * Exercises the game's JavaScript bridge the way the web page would. Each test logs in through
 * GameFlow, calls bridge methods by reflection on a separate thread, and then waits on the
 * activity's log text or on the SdkServer's recorded requests. upload covers role creation,
 * entering the game and a level-up. pay covers order generation with the channel answering unpaid,
 * then paid, then a non-integer amount. The last test covers the logout dialog and the exit dialog
 * that the back key shows.
 */
package com.example.yxfdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dralato.release.server.SdkServer;
import com.valnonor.sdk.ValnonorSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** calls the page's JavaScript bridge "android" on a thread of its own, as the WebView does */
    private static void js(MainActivity game, String name, String... args) throws Exception {
        // The bridge comes from the WebView shadow under the name the page uses. Every argument is
        // a String, so the method is looked up with an all-String parameter list of matching
        // length.
        Object bridge = shadowOf((WebView) game.findViewById(R.id.root_web_view)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        // The invocation runs off the main thread, as a WebView calls bridge methods. Any
        // exception is kept in the one-element array so it can be checked after the thread ends.
        Thread javaBridge = new Thread(() -> {
            try {
                method.invoke(bridge, (Object[]) args);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        javaBridge.start();
        // join makes the call finish before the check, so a failure inside the bridge surfaces as
        // this test's AssertionError.
        javaBridge.join();
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
        // Idling the main looper afterwards runs whatever the bridge posted back to the UI thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadCreatesRoleEntersGameAndLevelsUp() throws Exception {
        SdkServer server = GameFlow.server();
        final MainActivity game = GameFlow.loggedInGame("uploader");

        // With first argument 0, the server sees both /account/role/establish and /account/login.
        // With 2, further down, it sees /account/role/updatelevel.
        js(game, "upload", "0", "1", "role-7", "Hero", "s1");
        GameFlow.waitFor(() -> game.mLogStr.contains("setGameInfo Success"));
        assertTrue(game.mLogStr, game.mLogStr.contains("创建角色成功"));
        // (?s) lets .* span newlines in the multi-line log, so the pattern finds a numeric
        // loginTime anywhere in it.
        assertTrue(game.mLogStr, game.mLogStr.matches("(?s).*loginTime =\\d+.*"));
        assertEquals("Hero", server.last("/account/role/establish").params.get("roleName"));
        assertEquals("uploader", server.last("/account/login").params.get("uid"));
        assertEquals("role-7", server.last("/account/login").params.get("roleId"));

        js(game, "upload", "2", "5", "role-7", "Hero", "s1");
        // The level update leaves no log line to wait on, so the test polls the server until the
        // recorded request carries level 5.
        GameFlow.waitFor(() -> server.last("/account/role/updatelevel") != null
                && "5".equals(server.last("/account/role/updatelevel").params.get("roleLevel")));
        assertEquals("s1", server.last("/account/role/updatelevel").params.get("zoneId"));
    }

    @Test
    public void payGeneratesAnOrderThatStaysUnpaidUntilTheChannelAnswersPaid() throws Exception {
        SdkServer server = GameFlow.server();
        final MainActivity game = GameFlow.loggedInGame("payer");

        js(game, "pay", "60钻石", "600", "cp-1", "role-1", "Hero", "s1", "3", "sig");
        GameFlow.waitFor(() -> game.mLogStr.contains("支付失败"));
        assertEquals("600", server.last("/account/order/generate").params.get("amount"));
        assertEquals("cp-1", server.last("/account/order/generate").params.get("cpOrderId"));

        // answerPaid switches the channel's pay answer to paid. The finally block restores the
        // unpaid answer that the first order in this test received.
        ValnonorSDKManager.answerPaid(true);
        try {
            js(game, "pay", "60钻石", "600", "cp-2", "role-1", "Hero", "s1", "3", "sig");
            GameFlow.waitFor(() -> game.mLogStr.contains("支付成功 orderId = YY"));
        } finally {
            ValnonorSDKManager.answerPaid(false);
        }

        // An amount of 6.5 is refused with an order-parameter error rather than reaching a payment
        // answer.
        js(game, "pay", "60钻石", "6.5", "cp-3", "role-1", "Hero", "s1", "3", "sig");
        GameFlow.waitFor(() -> game.mLogStr.contains("支付失败 订单参数错误"));
    }

    @Test
    public void logoutShowsItsDialogAndBackKeyShowsTheChannelsExitDialog() throws Exception {
        MainActivity game = GameFlow.loggedInGame("leaver");

        js(game, "logout");
        ShadowAlertDialog logout = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("您的账号在其他设备上登录,点击确定退出游戏", logout.getMessage().toString());

        // onKeyDown must report the back key as handled, and the newest dialog is then the
        // channel's exit dialog.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
