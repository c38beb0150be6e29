/*
 * Gives channel platforms default behavior: lifecycle and floating-window hooks only log, feature
 * queries answer with a not-supported result, and the back key goes to the SDK's exit flow. init
 * stores the activity and callback that toasts, getToken and onBackKey later read, so they hold
 * nothing before it runs. getToken copies the caller's user fields into a new token request with
 * app and platform ids, fills a birthday from age when needed, and posts it with the shared
 * jsonResponse, which reports to the listener stored by that call. Static helpers cover delayed
 * exit, manifest meta-data and orientation.
 */
package com.dralato.release.platform;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.GetTokenApi;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.inter.RedPointListener;
import com.dralato.release.inter.SupportFuncListener;
import com.dralato.release.net.JsonResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.service.ITokenListener;
import com.dralato.release.service.InitService;
import com.dralato.release.util.SDKUtils;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public abstract class BasePlatform implements Iplatform {


	private static final String TAG = "BasePlatform";
	public static Context sContext;
	/**
	 * Null until init; showT skips its toast while it is null.
	 */
	public Activity mActivity;
	protected ICallback mCallback;
	/**
	 * Set by each getToken call and read by jsonResponse, so a later call replaces the listener
	 * that receives replies.
	 */
	private ITokenListener  iTokenListener;

	public Activity getActivity() {
		return mActivity;
	}

	@Override
	public void init(Activity activity, final InitService.GameInitListener listener, ICallback callback){
		this.mActivity = activity;
		this.mCallback = callback;
	}
	@Override
	public void onPause(Activity activity) {
		Log.e("YYReleaseSDK","onPause: ");
	}

	@Override
	public void onStop(Activity activity) {
		Log.e("YYReleaseSDK","onStop: ");
	}

    @Override
    public void onResume(Activity activity) {
        Log.e("YYReleaseSDK","onResume: ");
    }

	@Override
	public void onNewIntent(Intent intent) {
		Log.e("YYReleaseSDK","onNewIntent: ");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.e("YYReleaseSDK","onRestart: ");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("YYReleaseSDK","onActivityResult: ");
	}

	@Override
	public void onDestory(Activity activity) {
		Log.e("YYReleaseSDK","onDestory: ");
	}

	@Override
	public void onStart(Activity activity) {
		Log.e("YYReleaseSDK","onStart: ");
	}

    @Override
    public void showWinFloat(Activity activity) {
        Log.e("YYReleaseSDK","showWinFloat: ");
    }

    @Override
    public void hideWinFloat(Activity activity) {
        Log.e("YYReleaseSDK","hideWinFloat: ");
    }

    @Override
	public void onCreate(Activity activity) {
		Log.e("YYReleaseSDK","onCreate: ");
	}

	@Override
	public void onBackPressed() {
		Log.e("YYReleaseSDK","onBackPressed: ");
	}
	@Override
	public void attachBaseContext(Activity context) {
		Log.e("YYReleaseSDK","attachBaseContext: ");
	}

	@Override
	public void onConfigurationChanged() {
		Log.e("YYReleaseSDK","onConfigurationChanged: ");
	}

	/**
	 * Only the user fields are taken from api; the app id comes from SDKUtils and the platform id
	 * from the subclass.
	 */
	public void getToken(GetTokenApi api, ITokenListener iTokenListener) {
		this.iTokenListener = iTokenListener;
		GetTokenApi getTokenApi=new GetTokenApi();
		getTokenApi.setAppId(SDKUtils.getAppId(mActivity));
		getTokenApi.setPlatformId(getPlatformId());
		getTokenApi.setUid(api.getUid());
		getTokenApi.setIsAuthenticated(api.getIsAuthenticated());
		getTokenApi.setAge(api.getAge());
		getTokenApi.setRealName(api.getRealName());
		getTokenApi.setId(api.getId());
		getTokenApi.setBirthday(api.getBirthday());

		// 认证状态为 "2" 且没有设置生日时，由年龄推算 birthday
		if (getTokenApi.getIsAuthenticated().equals("2")) {
			if (TextUtils.isEmpty(api.getBirthday())){
				String age = getTokenApi.getAge();//调用获取年龄方法
				if (!TextUtils.isEmpty(age)) {
					// A non-numeric age makes Integer.parseInt throw, which this method does not
					// catch.
					getTokenApi.setBirthday(_age2Birthday(Integer.parseInt(age)));//年龄转birthday
				} else {
					// A missing age goes to the same error handler as a failed request, and
					// nothing is sent.
					jsonResponse.requestError("缺少年龄参数");
					return;
				}
			}
		}
		getTokenApi.setResponse(jsonResponse);
		new NetTask().postExecute(getTokenApi);
	}
	/**
	 * Built with the instance and shared by all getToken calls. Code 0 hands the token to the
	 * listener; code 8 shows the server message and calls the subclass's logOut with null listener
	 * and info; any other code shows a toast and passes msg to onError. Without a listener only a
	 * toast is shown.
	 */
	private JsonResponse jsonResponse = new JsonResponse(){
		@Override
		public void requestSuccess(JSONObject resultObject) {
			Log.e("BasePlatform", "回传jsonObject" + resultObject.toString());
			int code = resultObject.optInt("code");
			String msg=resultObject.optString("msg");
			if (iTokenListener!=null){
				if (code == 0) {
					String token = resultObject.optString("token");
					iTokenListener.onGetTokenListener(token);
				}else if (code == 8){
					Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
					logOut(mActivity, null,null);
				}else {
					Toast.makeText(mActivity, "登陆异常", Toast.LENGTH_SHORT).show();
					iTokenListener.onError(msg);
				}
			}else {
				Toast.makeText(mActivity, "iTokenListener不能为空！", Toast.LENGTH_SHORT).show();
			}

		}
		@Override
		public void requestError(String error) {
			// Receives the network message, the raw text of an unparsable reply, or the
			// missing-age message.
			iTokenListener.onError(error);
		}
	};

	@Override
	public void onAppCreate(Application baseContext) {
		Log.e("YYReleaseSDK","onAppCreate: ");
	}

	@Override
	public void onAppAttachBaseContext(Context base, Application baseContext) {
		Log.e("YYReleaseSDK","onAppAttachBaseContext: ");
	}

	@Override
	public void onAppConfigurationChanged(Configuration newConfig, Application baseContext) {
		Log.e("YYReleaseSDK","onAppConfigurationChanged: ");
	}

	@Override
	public void onAppTerminate(Application baseContext) {
		Log.e("YYReleaseSDK","onAppTerminate: ");
	}
	@Override
	public abstract String getPlatformId();
	
	/**
	 * Shows the toast on the UI thread, then after 2000 ms on the main looper opens the home
	 * screen in a new task and kills this process; a null activity does nothing.
	 */
	public static void delayExit(final Activity activity) {
		if (activity==null){
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, "请在游戏退出后重新登陆", Toast.LENGTH_SHORT).show();
			}
		});
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(i);
				// 杀掉进程
				Process.killProcess(Process.myPid());

			}
		}, 2000);
	}

	public static String getValue(Context context, String keyName){  
	    try{  
	        ApplicationInfo appInfo=context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);  
	        // Bundle.get returns null for an absent key, which the concatenation turns into the
	        // text null; a missing package gives an empty string.
	        return appInfo.metaData.get(keyName)+"";  
	    } catch (PackageManager.NameNotFoundException e) {  
	        e.printStackTrace();  
	    }
		return "";
	}

	/**
	 * 展示基本提示
	 */
	public void showT(final String s) {
		Log.e("",""+s);
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Concatenation turns a null message into the text null instead of passing
					// null to makeText.
					Toast.makeText(mActivity, s + "", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	@Override
	public void onBackKey(Activity activity,OnKeyPress mOnKeyPress) {
		Log.e("YYReleaseSDK","onBackKey: ");
		// Every back key press goes to the SDK exit flow with no listener and the callback saved
		// by init.
		YYReleaseSDK.getInstance().onSdkExit(activity,null,mCallback);
	}

	@Override
	public boolean suportLogoutUI() {
		return false;
	}

	public String _age2Birthday(int age){

		// Returns the current year minus age followed by the fixed suffix 1230, e.g. age 30 gives
		// that year minus 30, then 1230.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy");
		String s = sf.format(new Date(System.currentTimeMillis()));
		int year = Integer.parseInt(s);
		return (year - age) + "1230";
	}

	//判断权限
	public boolean checkSDPermissionBase(Activity activity){
		// Returns true below API 23 or when the write permission is held; otherwise it shows a
		// toast, asks for the permission and returns false without waiting for the user's choice.
		boolean result = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
				Toast.makeText(activity, "\u8bf7\u6388\u6743\u8bfb\u5199\u6743\u9650\uff0c\u5426\u5219\u2f46\u6cd5\u6b63\u5e38\u4f7f\u2f64\u672c\u5e94\u2f64\uff01", Toast.LENGTH_SHORT).show();
				result = false;
				try {
					// Looked up by reflection with request code 1; if the class or method cannot
					// be found, the exception is only logged and no request is made.
					Class c =Class.forName("android.support.v4.app.ActivityCompat");
					if (c != null) {
						Method m = c.getMethod("requestPermissions", new Class[] { Activity.class, String[].class, int.class });
						if (m != null) {
							m.invoke(null, new Object[] { activity, perms, 1 });
						}
					}
				} catch (Exception e) {
					Log.d(TAG, "checkSDPermission: " + e.toString());
				}
			} else {
				result = true;
			}
		} else { //版本小于23
			result = true;
		}
		return result;
	}


	public static boolean isLandscape(Context context){
		String meteData = SDKUtils.getMeteData(context, "YG_SPLASH");
		boolean result = false;
		// Only the meta-data value 0 counts as landscape; any other value returns false.
		if (meteData.equals("0")) {
			result = true;
		}
		return result;

	}

	@Override
	public void checkSupportFunc(Activity activity, String funcCode, SupportFuncListener listener) {
		Log.e(TAG,"checkSupportFunc");
		if (listener == null)
			return;
		// Default answer meaning not supported: code 0, empty message, false; a null listener gets
		// nothing.
		listener.onResult(0,"",false);
	}

	@Override
	public void invokeSupportFunc(Activity activity, String funcCode, SupportFuncListener listener) {
		Log.e(TAG,"invokeSupportFunc");
		if (listener == null)
			return;
		listener.onResult(0,"",false);
	}

	@Override
	public void invokeRedPoint(Activity activity, String funcCode, RedPointListener listener) {
		Log.e(TAG,"invokeRedPoint");
		if (listener == null)
			return;
		// Same default, with 0L as the last value.
		listener.onResult(0,"",0L);
	}

	public String birthdayGenera(boolean isLogin) {
		// Picks one of two fixed date strings by isLogin.
		if (isLogin) {
			return "19911209";
		} else {
			return "20090101";
		}
	}


}
