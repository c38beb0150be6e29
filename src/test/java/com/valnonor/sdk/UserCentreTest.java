/*
 * Opens the channel's user centre from the float button shown on the logged-in game and checks its
 * account page. The static helpers are shared with UserCentrePagesTest. userCentre clicks the
 * button, follows the intent it starts and returns the UserCencerActivity controller. view and
 * text look up ids by name through MResource. The tests cover real-name verification and switching
 * accounts.
 */
package com.valnonor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yxfdemo.GameFlow;
import com.example.yxfdemo.MainActivity;
import com.valnonor.sdk.ui.UserCencerActivity;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /** opens the user centre from the channel's float button on the logged-in game */
    public static ActivityController<UserCencerActivity> userCentre(MainActivity game) throws Exception {
        // The float button is taken as the last Button in a depth-first walk of the decor view.
        // The label check fails if a different button ends up last.
        List<Button> buttons = GameFlow.views(game.getWindow().getDecorView(), Button.class);
        Button floatButton = buttons.get(buttons.size() - 1);
        assertEquals("用户中心", floatButton.getText().toString());
        floatButton.performClick();
        // Clicking only records the started intent, so the activity is built from that intent here
        // and its controller returned for pause/resume use.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(UserCencerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserCencerActivity.class, intent).setup();
    }

    public static View view(UserCencerActivity centre, String id) {
        // Ids are resolved by their name string through MResource at run time.
        return centre.findViewById(MResource.getIdByName(centre, "id", id));
    }

    public static String text(UserCencerActivity centre, String id) {
        return ((TextView) view(centre, id)).getText().toString();
    }

    @Test
    public void floatButtonOpensTheUserCentreShowingTheUserAndRealNameSetsTheIdFlag() throws Exception {
        ActivityController<UserCencerActivity> controller = userCentre(GameFlow.loggedInGame("centre1"));
        final UserCencerActivity centre = controller.get();
        // The user name arrives over the network, so the test waits until the label reads
        // 用户名:centre1.
        GameFlow.waitFor(() -> text(centre, "user_login").equals("用户名:centre1"));
        assertEquals("未认证", text(centre, "id_card_text"));

        view(centre, "real_name_lin").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<EditText> fields = GameFlow.views(dialog.getWindow().getDecorView(), EditText.class);
        List<Button> buttons = GameFlow.views(dialog.getWindow().getDecorView(), Button.class);
        Button submit = buttons.get(buttons.size() - 1);
        // Only the ID number is filled at first, so submitting is refused with the toast asking
        // for the real name.
        fields.get(1).setText("110101199001011234");
        submit.performClick();
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        fields.get(0).setText("张三");
        submit.performClick();
        // The dialog closes once the server accepts the details. After that, the service's nrz
        // reads 1 and frz reads 0.
        GameFlow.waitFor(() -> !dialog.isShowing());
        assertEquals(1, ValnonorSDKAppService.nrz);
        assertEquals(0, ValnonorSDKAppService.frz);

        // The ID label only changes after the centre is paused and resumed.
        controller.pause().resume();
        GameFlow.waitFor(() -> text(centre, "id_card_text").equals("已绑定"));
    }

    @Test
    public void switchingAccountLogsTheGameOutAndShowsTheLoginAgain() throws Exception {
        MainActivity game = GameFlow.loggedInGame("centre2");
        // The first login dialog is kept so the wait below can tell a newly shown login dialog
        // apart from it.
        AlertDialog firstLogin = ShadowAlertDialog.getLatestAlertDialog();
        UserCencerActivity centre = userCentre(game).get();

        // Switching account finishes the centre and clears isLogin straight away, before the new
        // login dialog appears.
        view(centre, "change_user").performClick();
        assertTrue(centre.isFinishing());
        assertFalse(ValnonorSDKAppService.isLogin);
        GameFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != firstLogin);
        assertEquals("登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
