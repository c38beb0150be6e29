package com.valnonor.sdk.ui;

import android.app.Activity;

import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK: the unbind-phone dialog.
 */
public class UnbindPhoneDialog extends ConfirmDialog {
    public UnbindPhoneDialog(Activity activity, UserCenterFragment.RefreshCallback callback) {
        super(activity, "解绑手机", callback);
    }
}
