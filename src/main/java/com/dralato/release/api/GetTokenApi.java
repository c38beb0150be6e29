/*
 * Describes one POST to the SDK server's account/token path. A caller fills the fields through the
 * setters, and a runner such as NetTask reads getUrl, getMethod and getParams to send it. The
 * getters let code holding the request read back the user's real-name data. BasePlatformTest, for
 * instance, hands one in with only uid, isAuthenticated and age set, and expects a birthday to be
 * sent.
 */
package com.dralato.release.api;

import com.dralato.release.net.HttpEngine;
import com.dralato.release.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class GetTokenApi extends StringRequest {

    private String appId;
    private String platformId;
    private String uid;
    private String isAuthenticated;
    private String age;
    private String realName;
    private String id;
    private String birthday;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + "account/token";
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // All eight fields are put even when unset, so an unset field goes in as a null value,
        // which HashMap accepts. A capacity of 16 with the default 0.75 load factor holds up to 12
        // entries before resizing, so eight never trigger it.
        Map<String, String> map = new HashMap<>(16);
        map.put("appId", appId);
        map.put("platformId", platformId);
        map.put("uid", uid);
        map.put("isAuthenticated", isAuthenticated);
        map.put("age", age);
        map.put("realName", realName);
        map.put("id", id);
        map.put("birthday", birthday);
        return map;
    }
}
