package com.valnonor.sdk.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.valnonor.sdk.domain.GiftResult;

/**
 * Stand-in for the Valnonor channel SDK: a gift's details.
 */
public class GiftDetailDialog extends AlertDialog {
    public GiftDetailDialog(Activity activity, GiftResult.JarrayBean gift) {
        super(activity);
        setTitle(gift.getName());
        setMessage(gift.getExcerpt() + "\n有效期至:" + gift.getEnd_time());
    }
}
