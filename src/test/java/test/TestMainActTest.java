/*
 * Drives TestMainAct, a screen of SDK buttons and fields, by clicking views found through its
 * getId helper and reading its log TextView. One test shows that the splash it starts closes
 * without opening another game screen. Another shows that buttons refuse to act until init, login
 * and required fields are in place. A third runs init, login, role, pay and real-name through to
 * the SdkServer, and the last shows that logout stops role reports while exit finishes the screen.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralato.release.YYSplashActivity;
import com.dralato.release.server.SdkServer;
import com.example.yxfdemo.GameFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestMainActTest {

    /**
     * The screen opened by open(). press, edit and log all read from it, so open() must run first.
     */
    private TestMainAct screen;

    private TestMainAct open() {
        screen = Robolectric.buildActivity(TestMainAct.class).setup().get();
        return screen;
    }

    private void press(String id) {
        screen.findViewById(screen.getId(screen, id)).performClick();
    }

    private EditText edit(String id) {
        return screen.findViewById(screen.getId(screen, id));
    }

    private String log() {
        return ((TextView) screen.findViewById(screen.getId(screen, "log"))).getText().toString();
    }

    private void waitForLog(final String text) throws Exception {
        GameFlow.waitFor(() -> log().contains(text));
    }

    /**
     * Login is only pressed after initSuccess is logged. The channel dialog is then filled in and
     * the session id logged.
     */
    private void initAndLogIn(String account) throws Exception {
        press("init");
        waitForLog("initSuccess");
        press("login");
        GameFlow.channelLogin(account);
        waitForLog("loginSuccess, sessionId = ");
    }

    @Test
    public void inGameSplashClosesWithoutOpeningASecondGameScreen() {
        open();
        // Opening the screen starts the splash activity straight away.
        Intent splashIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(YYSplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(YYSplashActivity.class, splashIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        // Unlike the launcher path in GameFlow, this splash finishes without starting any other
        // activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void buttonsCheckInitLoginAndTheirFieldsFirst() throws Exception {
        GameFlow.server();
        open();
        // Before init, login and role creation are both refused by toast. After init, pay is
        // refused until login.
        press("login");
        assertEquals("未初始化成功", ShadowToast.getTextOfLatestToast());
        press("item_create");
        assertEquals("先初始化", ShadowToast.getTextOfLatestToast());
        press("init");
        waitForLog("initSuccess");
        press("doneCusompay");
        assertEquals("请登陆", ShadowToast.getTextOfLatestToast());

        press("login");
        // An empty account makes the channel return a type 2 error instead of a session.
        GameFlow.channelLogin("");
        waitForLog("login fail");
        assertTrue(log(), log().contains("onError type = 2  , message = -1:请输入账号"));

        press("login");
        GameFlow.channelLogin("tester");
        waitForLog("loginSuccess");
        press("item_levelRoleUpdate");
        // After login, a level update without a role name and a pay without an amount are each
        // refused by toast. With an amount but no role, the SDK reports a type 3 error.
        assertEquals("userName is null", ShadowToast.getTextOfLatestToast());
        press("doneCusompay");
        assertEquals("monny is null", ShadowToast.getTextOfLatestToast());
        edit("customPaytEdit").setText("600");
        press("doneCusompay");
        assertTrue(log(), log().contains("onError type = 3  , message = 角色信息为空！"));
    }

    @Test
    public void initLoginRoleEnterLevelPayAndAntiAddictionReachServerAndLog() throws Exception {
        SdkServer server = GameFlow.server();
        open();
        initAndLogIn("tester");
        waitForLog("模拟CP校验 requestSuccess");
        // Pulls the session id out of the log: (?s) lets .* cross lines and \\S+ takes the token
        // up to the next whitespace. The server must have received that same id at /cp/checktoken.
        String session = log().replaceAll("(?s).*sessionId = (\\S+).*", "$1");
        assertEquals(session, server.last("/cp/checktoken").params.get("sessionId"));

        edit("role_name").setText("Knight");
        press("item_create");
        waitForLog("createRoleSuccess");
        assertEquals("Knight", server.last("/account/role/establish").params.get("roleName"));
        press("item_begin");
        waitForLog("setGameInfoSuccess  loginTime =");
        press("item_levelRoleUpdate");
        GameFlow.waitFor(() -> server.last("/account/role/updatelevel") != null
                && "1".equals(server.last("/account/role/updatelevel").params.get("roleLevel")));

        edit("customPaytEdit").setText("600");
        press("doneCusompay");
        waitForLog("onError type = 3  , message = -1:未支付");
        // The order carries the same zone id that the role's login report sent.
        assertEquals(server.last("/account/login").params.get("zoneId"), server.last("/account/order/generate").params.get("zoneId"));

        press("changeAddiction");
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<EditText> fields = GameFlow.views(dialog.getWindow().getDecorView(), EditText.class);
        List<Button> buttons = GameFlow.views(dialog.getWindow().getDecorView(), Button.class);
        fields.get(0).setText("张三");
        // A ten-digit ID is rejected with a format error and the dialog stays open. The 18-digit
        // number is accepted and closes it, logging onSuccess with 0.
        fields.get(1).setText("1101011990");
        buttons.get(buttons.size() - 1).performClick();
        waitForLog("changeAddiction onFail:身份证号格式错误");
        fields.get(1).setText("110101199001011234");
        buttons.get(buttons.size() - 1).performClick();
        waitForLog("changeAddiction onSuccess:0");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutStopsTheRoleReportsAndExitClosesTheScreen() throws Exception {
        GameFlow.server();
        open();
        initAndLogIn("leaver");
        edit("role_name").setText("Knight");
        // After logout, creating a role is refused with a type 4 not-logged-in error, even with a
        // role name filled in.
        press("logout");
        press("item_create");
        waitForLog("onError type = 4  , message = 未登录");

        press("exit");
        // exit finishes the screen directly.
        assertTrue(screen.isFinishing());
    }
}
