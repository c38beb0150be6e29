/*
 * Describes a POST request to account/loginfilter under Url.BASE_URL that sends the account ids
 * and the device identifiers (device id, oaid, imei, Android id) set on its public fields.
 */
package com.dralato.release.api;

import com.dralato.release.net.HttpEngine;
import com.dralato.release.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class InterceptApi extends StringRequest {

    public String appId;
    public String platformId;
    public String uid;
    public String deviceId;
    public final String clientType = "1";
    public String oaid;
    public String imei;
    public String androidId;

    @Override
    public String getUrl() {
        return Url.BASE_URL + "account/loginfilter";
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // Every field is copied unchanged, so an unset field is put in as null; clientType is
        // always "1".
        Map<String, String> map = new HashMap<>(16);
        map.put("appId", appId);
        map.put("platformId", platformId);
        map.put("uid", uid);
        map.put("deviceId", deviceId);
        map.put("clientType", clientType);
        map.put("oaid", oaid);
        map.put("imei", imei);
        map.put("androidId", androidId);
        return map;
    }
}
