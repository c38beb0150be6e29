/*
 * Mutable holder for a player's zone, role and account details, which the request classes read
 * through getters when they build their parameter maps. Most setters store values as given, but
 * the level, VIP level and power setters first pass their input through SDKUtils.checkNumberStr.
 * The power, party, balance, creation-time and level-change-time fields are never sent one by one;
 * getRoleExt packs them into a single JSON string. The static ensureValue helper puts DEFAULT in
 * place of null or empty strings.
 */
package com.dralato.release.model;

import android.text.TextUtils;

import com.dralato.release.util.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo {

    /**
     * JSON key names; getRoleExt uses all of them except ROLE_EXT.
     */
    public static final String ROLE_PARTY = "partyName";
    public static final String ROLE_BALANCE = "balance";
    public static final String ROLE_CREATE_TIME = "createTime";
    public static final String ROLE_EXT = "roleExtInfo";
    public static final String ROLE_LEVEL_CHANGE_TIME = "levelChangeTime";

    /**
     * Placeholder that ensureValue returns for a null or empty value.
     */
    public static final String DEFAULT = "-1";
    public static final String ROLE_POWER = "rolePower";
    
    private  String zoneId;
    private  String zoneName;
    private  String roleId;
    private  String roleName;
    private  String roleLevel;
    private  String serverId;
    private String vipLevel;
    /**
     * Opaque attachments that are stored and returned untouched; only toString reads them here.
     */
    private JSONObject mJSONObject;
    private Object mObject;
    private String rolePower;


    private String partyName;
    private String balance;
    private String createTime;
    private String levelChangeTime;

    /**
     * TextUtils.isEmpty treats null and zero-length the same way, so ensureValue(null) and
     * ensureValue("") both give "-1", while ensureValue("30") gives "30". A string of spaces is
     * not empty, so it passes through unchanged.
     */
    public static String ensureValue(String value) {
        return TextUtils.isEmpty(value) ? DEFAULT : value;
    }

    /**
     * Builds a fresh object on each call, so the result reflects the current field values.
     * org.json's put removes the key when the value is null, so with only rolePower "500" set the
     * result is {"rolePower":"500"}, and with none set it is {}.
     */
    public String getRoleExt() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ROLE_POWER, rolePower);
            jsonObject.put(ROLE_PARTY, partyName);
            jsonObject.put(ROLE_BALANCE, balance);
            jsonObject.put(ROLE_CREATE_TIME, createTime);
            jsonObject.put(ROLE_LEVEL_CHANGE_TIME, levelChangeTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    public void setJSONObject(JSONObject mJSONObject) {
        this.mJSONObject = mJSONObject;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        // The stored value is whatever SDKUtils.checkNumberStr returns, not the raw input;
        // setRoleLevel and setRolePower work the same way.
        this.vipLevel = SDKUtils.checkNumberStr(vipLevel);
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = SDKUtils.checkNumberStr(roleLevel);
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = SDKUtils.checkNumberStr(rolePower);
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLevelChangeTime() {
        return levelChangeTime;
    }

    public void setLevelChangeTime(String levelChangeTime) {
        this.levelChangeTime = levelChangeTime;
    }

    /**
     * Prints the zone, role, server, VIP, attachment and power fields; the party, balance and time
     * fields do not appear.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "zoneId='" + zoneId + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", mJSONObject=" + mJSONObject +
                ", mObject=" + mObject +
                ", rolePower='" + rolePower + '\'' +
                '}';
    }




}
