package com.valnonor.sdk.ui;

import android.app.Activity;

import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK: the change-password dialog.
 */
public class ChangePasswordDialog extends ConfirmDialog {
    public ChangePasswordDialog(Activity activity, UserCenterFragment.RefreshCallback callback) {
        super(activity, "修改密码", callback);
    }
}
