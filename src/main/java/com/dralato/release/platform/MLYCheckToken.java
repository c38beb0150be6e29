/*
 * Sends one POST request to this platform's session endpoint on the server. The request carries
 * the app id, the platform id and the caller's fields as form parameters. The static check method
 * builds the request and passes it to a NetTask, which reads getUrl, getMethod and getParams and
 * sends the reply to the IHttpResponse set in the constructor.
 */
package com.dralato.release.platform;

import com.dralato.release.api.Url;
import com.dralato.release.net.HttpEngine;
import com.dralato.release.net.IHttpResponse;
import com.dralato.release.net.NetTask;
import com.dralato.release.net.StringRequest;
import com.dralato.release.util.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class MLYCheckToken extends StringRequest {
    private Map<String,String> paramMap  = new HashMap<>();
    private MLYCheckToken(BasePlatform platform,HashMap<String,String> hashMap,IHttpResponse response){
        paramMap.put("ygAppId", SDKUtils.getAppId(platform.getActivity()));
        paramMap.put("platformId",platform.getPlatformId());
        // The caller's map is merged after the two fixed keys, so a caller entry named ygAppId or
        // platformId overwrites the computed value.
        paramMap.putAll(hashMap);
        setResponse(response);
    }
    public static void check(BasePlatform platform,HashMap<String,String> hashMap,IHttpResponse response){
        new NetTask().execute(new MLYCheckToken(platform,hashMap,response));
    }
    @Override
    public String getUrl() {
        return Url.BASE_URL+ "platform/miliyou/session";
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        return paramMap;
    }
}
