/*
 * Describes a POST request that creates a payment order for a role, sending the amount, order ids,
 * notify URL, signature and login time. getUrl picks one of two server paths from an FN object
 * looked up by YYReleaseSDK.fn_name. getParams sends every field exactly as set, plus a fixed
 * "ver" value.
 */
package com.dralato.release.api;

import com.dralato.release.FN;
import com.dralato.release.YYReleaseSDK;
import com.dralato.release.net.HttpEngine;
import com.dralato.release.net.StringRequest;
import com.dralato.release.util.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderGenerateApi extends StringRequest {

    public String appId;
    public String platformId;
    public String uid;
    public String zoneId;
    public String roleId;
    public String roleName;
    public String cpOrderId;
    public String fixed;
    public String extInfo;
    public String amount;
    public String notifyUrl;
    public String deviceId;
    public String sign;
    public final String clientType = "1";
    public String gold;
    public String loginTime;

    @Override
    public String getUrl() {
        // If the looked-up object is not an FN, the cast throws ClassCastException; a null result
        // keeps the default path.
        FN named = (FN) SDKUtils.getObjectByFullPackageName(YYReleaseSDK.fn_name);
        String api = "account/order/generate";

        // This is a substring match, so any getFN() value containing "YXFPlatform" switches the
        // path to account/order/getorder.
        if (named != null && named.getFN().contains("YXFPlatform")) {
            api = "account/order/getorder";
        }
        return Url.BASE_URL + api;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // Unlike the role requests, no value here goes through ensureValue, so unset fields are
        // put in as null. sign is sent exactly as assigned, since nothing in this class computes
        // it.
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("platformId", platformId);
        map.put("uid", uid);
        map.put("zoneId", zoneId);
        map.put("roleId", roleId);
        map.put("roleName", roleName);
        map.put("cpOrderId", cpOrderId);
        map.put("extInfo", extInfo);
        map.put("amount", amount);
        map.put("notifyUrl", notifyUrl);
        map.put("fixed", fixed);
        map.put("loginTime", loginTime);
        map.put("deviceId", deviceId);
        map.put("clientType", clientType);
        map.put("gold", gold);
        // The "ver" key is always "5.0", whatever the other fields hold.
        map.put("ver", "5.0");
        map.put("sign", sign);
        return map;
    }
}
