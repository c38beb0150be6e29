/*
 * Drives MLYPlatform's token request and FunctionSupport's log-out check under Robolectric. The
 * shared listener stores a token in result[0] and an error in result[1], so each test reads the
 * slot for the outcome it expects. Each MLYPlatform gets a real Activity through its mActivity
 * field. The server-backed test waits on GameFlow for the asynchronous reply, then inspects what
 * SdkServer received.
 */
package com.dralato.release.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dralato.release.api.GetTokenApi;
import com.dralato.release.server.SdkServer;
import com.dralato.release.service.ITokenListener;
import com.example.yxfdemo.GameFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BasePlatformTest {

    private final String[] result = new String[2];

    private final ITokenListener listener = new ITokenListener() {
        @Override
        public void onGetTokenListener(String token) {
            result[0] = token;
        }

        @Override
        public void onError(String error) {
            result[1] = error;
        }
    };

    private MLYPlatform platform() {
        MLYPlatform platform = new MLYPlatform();
        platform.mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        return platform;
    }

    private static GetTokenApi authenticatedUser(String age) {
        GetTokenApi api = new GetTokenApi();
        api.setUid("u1");
        api.setIsAuthenticated("2");
        api.setAge(age);
        return api;
    }

    @Test
    public void getTokenTurnsTheAgeIntoABirthdayAndReturnsTheServersToken() throws Exception {
        SdkServer server = GameFlow.server();
        platform().getToken(authenticatedUser("30"), listener);
        GameFlow.waitFor(() -> result[0] != null);

        SdkServer.Received sent = server.last("/account/token");
        // The age becomes a birthday made of the current year minus the age, followed by 1230. An
        // age of 30 gives the year thirty back with 1230 appended.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "1230", sent.params.get("birthday"));
        assertEquals("164", sent.params.get("platformId"));
        assertEquals("1001", sent.params.get("appId"));
        assertFalse(result[0].isEmpty());
    }

    @Test
    public void getTokenWithoutAnAgeFailsBeforeAskingTheServer() {
        // An empty age fails synchronously, so result[1] is already set when getToken returns and
        // no token arrives.
        platform().getToken(authenticatedUser(""), listener);
        assertEquals("缺少年龄参数", result[1]);
        assertNull(result[0]);
    }

    @Test
    public void passCheckLogOutRefusesWithADialogUnlessTheChannelSupportsLogOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the flag false, the check returns false and shows an alert dialog carrying the
        // refusal message.
        assertFalse(FunctionSupport.passCheckLogOut(activity));
        assertEquals("暂时不支持切换账号。请退出后重新登陆",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // supportLogOut is a static flag shared by all tests, so the finally block restores false
        // even if the assert fails.
        FunctionSupport.supportLogOut = true;
        try {
            assertTrue(FunctionSupport.passCheckLogOut(activity));
        } finally {
            FunctionSupport.supportLogOut = false;
        }
    }
}
