package com.valnonor.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the Valnonor channel SDK's app helpers: image loading and the game box app.
 */
public class AppUtils {

    /** loads the image at url into view on a background thread; shape is the SDK's image style, not used here */
    public static void loadImage(final String url, final ImageView view, int shape) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    Log.e("AppUtils", "loadImage " + url + ": " + e);
                }
            }
        }).start();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGameBox(Context context, Bundle extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.mily.gamebox");
        if (intent != null) {
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }
}
