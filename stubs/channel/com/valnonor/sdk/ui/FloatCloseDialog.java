package com.valnonor.sdk.ui;

import android.app.Activity;

import com.valnonor.sdk.fragment.UserCenterFragment;

/**
 * Stand-in for the Valnonor channel SDK: the dialog that hides the float button.
 */
public class FloatCloseDialog extends ConfirmDialog {
    public FloatCloseDialog(Activity activity, UserCenterFragment.RefreshCallback callback) {
        super(activity, "隐藏悬浮球", callback);
    }
}
