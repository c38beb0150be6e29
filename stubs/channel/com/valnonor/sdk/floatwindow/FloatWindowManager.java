package com.valnonor.sdk.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.valnonor.sdk.domain.OnLogoutListener;
import com.valnonor.sdk.ui.UserCencerActivity;

/**
 * Stand-in for the Valnonor channel SDK's float window: a button on the game's activity that opens the user centre.
 */
public class FloatWindowManager {
    /** the game's logout listener, called when the user switches account in the user centre */
    public static OnLogoutListener logoutListener;
    private static Button floatButton;

    public static void showFloat(final Activity activity) {
        if (floatButton == null || floatButton.getContext() != activity) {
            floatButton = new Button(activity);
            floatButton.setText("用户中心");
            floatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, UserCencerActivity.class));
                }
            });
            activity.addContentView(floatButton, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        floatButton.setVisibility(View.VISIBLE);
    }

    public static void hideFloat() {
        if (floatButton != null) {
            floatButton.setVisibility(View.GONE);
        }
    }
}
