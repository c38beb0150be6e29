package com.valnonor.sdk.ui;

import android.app.Activity;

import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK: the bind-phone dialog.
 */
public class BindPhoneDialog extends ConfirmDialog {
    public BindPhoneDialog(Activity activity, UserCenterFragment.RefreshCallback callback) {
        super(activity, "绑定手机", callback);
    }
}
