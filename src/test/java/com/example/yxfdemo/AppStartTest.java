/*
 * Runs the app from its launcher through the splash screen to the game activity, logs in through
 * the channel's login dialog, and checks the URL the game's WebView loads. The SdkServer is
 * started first so the login requests have somewhere to go, and its recorded /account/loginfilter
 * request confirms that the typed account reached it.
 */
package com.example.yxfdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dralato.release.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: the README's start command runs it alone and prints the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenGameLogsInAndLoadsGamePage() throws Exception {
        SdkServer server = GameFlow.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent next = GameFlow.splashToGame();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("splash shown, then " + next.getComponent().getClassName());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("login dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        GameFlow.channelLogin("player1");
        final WebView web = game.findViewById(R.id.root_web_view);
        // The login reply comes back on real threads, so the test polls the main looper until the
        // WebView has loaded a page instead of asserting at once.
        GameFlow.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the zy_app_url string resource followed by a sessionId query
        // parameter, and it ends with fixed cpappId and platformId values.
        assertTrue(url, url.startsWith(game.getString(R.string.zy_app_url) + "?sessionId="));
        assertTrue(url, url.endsWith("&cpappId=1001&platformId=164"));
        assertEquals("player1", server.last("/account/loginfilter").params.get("uid"));
        System.out.println("game page: " + url);
    }
}
