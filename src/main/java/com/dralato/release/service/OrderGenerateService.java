/*
 * Runs a payment in two stages. First pay checks for role data and a logged-in user, then asks the
 * SDK server to create an order from the user, role and GamePayInfo fields. Only when the server's
 * JSON reports success does the channel's pay start, with the server's orderId. The channel result
 * returns through OrderGenerateListener as paySuccess or an onError with PAY, which is also where
 * each earlier failure goes.
 */
package com.dralato.release.service;

import android.app.Activity;

import com.dralato.release.ICallback;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.api.OrderGenerateApi;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.net.NetTask;
import com.dralato.release.platform.Iplatform;
import com.dralato.release.util.SDKUtils;

import org.json.JSONObject;

public class OrderGenerateService {
    private Activity mActivity;
    protected GameInfo gameInfo;
    protected GamePayInfo gamePayInfo;
    private Iplatform iplatform;
    private ICallback mCallback;

    public OrderGenerateService(Activity activity, Iplatform iplatform, ICallback callback) {
        this.mActivity = activity;
        this.iplatform = iplatform;
        this.mCallback = callback;
    }

    //先向SDK服务器下单，再调起渠道支付
    public void pay(GameInfo gameInfo, GamePayInfo gamePayInfo) {
        // Both checks fail before any network call. When both role data and login are missing, the
        // role error is the one reported.
        if (null == gameInfo) {
            mCallback.onError(ICallback.PAY, "角色信息为空！");
            return;
        }
        UserInfoModel userInfoModel = InitService.mUserInfoModel;
        if (null == userInfoModel) {
            mCallback.onError(ICallback.PAY, "未登录");
            return;
        }
        // Kept on the instance so the asynchronous jsonCallback can pass them to the channel.
        this.gameInfo = gameInfo;
        this.gamePayInfo = gamePayInfo;
        OrderGenerateApi api = new OrderGenerateApi();
        api.appId = SDKUtils.getAppId(mActivity);
        api.platformId = iplatform.getPlatformId();
        api.uid = userInfoModel.id;
        api.zoneId = gameInfo.getZoneId();
        api.roleId = gameInfo.getRoleId();
        api.roleName = gameInfo.getRoleName();
        api.cpOrderId = gamePayInfo.getCpOrderId();
        api.extInfo = gamePayInfo.getExtInfo();
        api.amount = gamePayInfo.getMoney();
        api.notifyUrl = gamePayInfo.getNotifyUrl();
        api.sign = gamePayInfo.getSign();
        // phoneInformation comes from sdkInit and loginTime from a finished setGameInfo. loginTime
        // is still null if no role has entered the game in this process.
        api.deviceId = YYReleaseSDK.phoneInformation.getDeviceCode();
        api.loginTime = SetGameInfoService.loginTime;
        api.setResponse(jsonCallback);
        new NetTask().postExecute(api);
    }

    private JsonCallback jsonCallback = new JsonCallback() {
        @Override
        public void onSuccess(JSONObject object) {
            // The channel gets the server's orderId rather than cpOrderId; optString yields an
            // empty string when the answer has no orderId.
            iplatform.pay(mActivity, gamePayInfo, object.optString("orderId"), gameInfo, gamePayInfo.getProductId(), listener);
        }

        @Override
        public void onFail(String msg) {
            mCallback.onError(ICallback.PAY, msg);
        }
    };

    private OrderGenerateListener listener = new OrderGenerateListener() {
        @Override
        public void onSuccess(String orderId) {
            mCallback.paySuccess(orderId);
        }

        @Override
        public void onFail(String msg) {
            mCallback.onError(ICallback.PAY, msg);
        }
    };

    public interface OrderGenerateListener {
        void onSuccess(String orderId);

        void onFail(String msg);
    }
}
