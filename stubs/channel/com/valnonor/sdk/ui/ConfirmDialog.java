package com.valnonor.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK: the user centre's confirm dialogs; confirming refreshes the page.
 */
class ConfirmDialog extends AlertDialog {
    ConfirmDialog(Activity activity, String title, final UserCenterFragment.RefreshCallback callback) {
        super(activity);
        setTitle(title);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onRefresh();
            }
        });
    }
}
