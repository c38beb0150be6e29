/*
 * Describes a POST request to account/role/updatelevel under Url.BASE_URL that reports a role's
 * current level. levelRoleInfo fills the zone and role fields from a GameInfo, and the caller sets
 * the account and device fields. getParams then assembles the same keys the role-creation request
 * uses.
 */
package com.dralato.release.api;

import com.dralato.release.model.GameInfo;
import com.dralato.release.net.HttpEngine;
import com.dralato.release.net.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LevelUpdateApi extends StringRequest {
    public String appId;
    public String platformId;
    public String uid;
    public String zoneId;
    public String zoneName;
    public String roleId;
    public String roleName;
    public final String clientType = "1";
    public String roleLevel;
    public String deviceId;
    public String roleExt;


    /**
     * Overwrites all six role fields on every call. roleLevel arrives as GameInfo stored it, after
     * SDKUtils.checkNumberStr ran in setRoleLevel.
     */
    public void levelRoleInfo(GameInfo gameInfo) {
        this.zoneId = gameInfo.getZoneId();
        this.zoneName = gameInfo.getZoneName();
        this.roleId = gameInfo.getRoleId();
        this.roleName = gameInfo.getRoleName();
        this.roleLevel = gameInfo.getRoleLevel();
        this.roleExt = gameInfo.getRoleExt();
    }

    @Override
    public String getUrl() {
        return Url.BASE_URL + "account/role/updatelevel";
    }

    @Override
    public HttpEngine.Method getMethod() {
        return HttpEngine.Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // For example, a role whose zoneName was never set is sent with zoneName "-1", while an
        // unset deviceId stays null in the map.
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("platformId", platformId);
        map.put("uid", uid);
        map.put("zoneId", GameInfo.ensureValue(zoneId));
        map.put("zoneName", GameInfo.ensureValue(zoneName));
        map.put("roleId", GameInfo.ensureValue(roleId));
        map.put("roleName", GameInfo.ensureValue(roleName));
        map.put("roleLevel", GameInfo.ensureValue(roleLevel));
        map.put("deviceId", deviceId);
        map.put("clientType", clientType);
        map.put("roleExtInfo", roleExt);
        return map;
    }
}
