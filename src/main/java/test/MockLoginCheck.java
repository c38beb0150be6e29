/*
 * Describes a token-check request that carries a session id, platform id and app id in a parameter
 * map and targets the checktoken path on a test or production host. The host is chosen by
 * Url.isTest() each time the URL is read, and the caller supplies the response handler at
 * construction.
 */
package test;

import com.dralato.release.api.Url;
import com.dralato.release.net.IHttpResponse;
import com.dralato.release.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class MockLoginCheck extends StringRequest {
    Map<String, String> paramsMap = new HashMap();
    public MockLoginCheck(String sessionId,String pid, String appId, IHttpResponse response) {
        paramsMap.put("appId", appId);
        paramsMap.put("platformId", pid);
        paramsMap.put("sessionId", sessionId);
        setResponse(response);
    }

    @Override
    public String getUrl() {
        return (Url.isTest()?"http://test-server.example":"http://server.example") +"/cp/checktoken";
    }

    @Override
    public Map<String, String> getParams() {
        return paramsMap;
    }
}
