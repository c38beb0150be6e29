package com.example.yxfdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dralato.release.YYSplashActivity;
import com.dralato.release.server.SdkServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Drives the app as a player does: the launcher, the channel's login dialog, and waits for the network. */
public class GameFlow {

    public static SdkServer server() throws Exception {
        return SdkServer.start();
    }

    /** idles the main looper until done is true; the network runs on real threads */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 500 rounds of at least 10 ms each give roughly 5 seconds before "timed out".
        for (int i = 0; i < 500; i++) {
            // Idle before checking, so callbacks the network threads posted to the main thread
            // have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts, and children follow in pre-order, so callers' get(0) and
        // last-item picks depend on layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** the manifest's launcher activity, its splash, then the activity DXH_JUMP names */
    public static Intent splashToGame() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name the splash as the launcher, or every flow built on this fails
        // here.
        assertEquals(YYSplashActivity.class.getName(), launch.getComponent().getClassName());
        YYSplashActivity splash = Robolectric.buildActivity(YYSplashActivity.class, launch).setup().get();
        // The splash must finish within 2000 ms of looper time; a shorter span fails the
        // isFinishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        // This is the intent the splash started, handed on to build the game activity.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** types the account into the channel's login dialog and presses login */
    public static void channelLogin(String account) {
        // Idle first so pending main-thread work, including showing the login dialog, has run
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(login.isShowing());
        // The first EditText in the dialog's tree is taken as the account field.
        views(login.getWindow().getDecorView(), EditText.class).get(0).setText(account);
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** the game started from the launcher and logged in with account: its page is loaded */
    public static MainActivity loggedInGame(String account) throws Exception {
        // A server is started so the login below has one to answer it.
        server();
        final MainActivity game = Robolectric.buildActivity(MainActivity.class, splashToGame()).setup().get();
        channelLogin(account);
        final WebView web = game.findViewById(R.id.root_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return game;
    }
}
