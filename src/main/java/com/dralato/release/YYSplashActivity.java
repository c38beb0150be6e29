/*
 * Shows an optional full-screen splash image, then either closes or hands off to a launcher
 * activity named in the app's meta-data. The static jump starts this activity with an isActive
 * flag, but only from the main process. onCreate picks the image from that flag and the
 * orientation, and the YG_SPLASH meta-data decides whether the image stays up for two seconds or
 * is skipped. The instance jump() then finishes when isActive is set; otherwise it reads DXH_JUMP
 * and launches that class, or calls the empty onSplashStop hook.
 */
package com.dralato.release;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralato.release.util.SDKUtils;
import com.dralato.release.util.SystemUtils;

/**
 * 默认闪屏Activity
 */
public class YYSplashActivity extends Activity {

    private static final String KEY_ACTIVE = "isActive";

    /**
     * Returns without doing anything outside the main process, so secondary processes never open
     * the splash.
     */
    public static void jump(Context context,boolean isActive){
        if(!SystemUtils.isMainProcess(context)){
            return;
        }

        Intent intent = new Intent(context, YYSplashActivity.class);
        intent.putExtra(KEY_ACTIVE,isActive);
        context.startActivity(intent);
    }

    private boolean isActive;
    private Handler handler = new Handler();
    String metaData = "<meta-data android:name=\"DXH_JUMP\" android:value=\"\"/>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = getIntent().getBooleanExtra(KEY_ACTIVE,false);

        // Any requested orientation other than portrait, including unspecified, picks the _h image
        // rather than the _s image.
        boolean notPortrait = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        String startIcon = "";
        if(isActive){
            startIcon = notPortrait ? "yy_release_sdk_h":"yy_release_sdk_s" ;
        }else{
            // When not active, a drawable named crash_screen is looked up instead.
            startIcon = "crash_screen";
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String splash = SDKUtils.getMeteData(this, "YG_SPLASH");
        Log.e("YYSplashActivity-", "splash = " + splash);
        // Only the exact string "0" shows the image; null or any other value goes straight to
        // jump().
        if("0".equals(splash)){
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(rl);
            linearLayout.setBackgroundColor(Color.WHITE);

            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.FILL;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The drawable is resolved by name at runtime from the app's own package;
            // getIdentifier returns 0 when no drawable has that name.
            int identifier = getResources().getIdentifier(startIcon, "drawable", getPackageName());
            imageView.setImageResource(identifier);
            linearLayout.addView(imageView);

            setContentView(linearLayout);
            // The Handler was created with this activity, so after 2000 ms jump() runs on the main
            // thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jump();
                }
            },2000);
        }else{
            jump();
        }

    }

    /**
     * 获得metaData
     */
    public static String getMetaData(Context cxt) {
        // Concatenating a missing key appends the text "null" (for example "" + null gives
        // "null"), which the check below resets to "" together with an empty value.
        String json = "";
        try {
            ApplicationInfo appInfo = cxt.getPackageManager()
                    .getApplicationInfo(cxt.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                json += appInfo.metaData.getString("DXH_JUMP");
            }
            if (TextUtils.isEmpty(json) || TextUtils.equals(json, "null")) {
                json = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package lookup failure also yields "", the same as an absent key, so jump() treats
            // both cases alike.
            return "";
        }
        return json;
    }

    public void jump(){
        // Active mode only closes the splash and never reads DXH_JUMP.
        if(isActive){
            finish();
            return;
        }
        String metaData = getMetaData(this);
        if(TextUtils.isEmpty(metaData)){
            onSplashStop();
        }else{
            String packageName = this.getPackageName();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The meta-data value is used as the class name of an activity inside this package.
            intent.setComponent(new ComponentName(packageName, metaData));
            startActivity(intent);
            finish();
            // Passing 0 for both animations suppresses the transition after finish.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Empty hook called when no DXH_JUMP target is set; without an override, the splash stays
     * open.
     */
    public void onSplashStop(){

    }




}
