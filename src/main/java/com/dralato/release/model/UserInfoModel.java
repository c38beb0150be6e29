/*
 * Public-field holder for a user's identifiers, session id and name, assigned directly with no
 * checks.
 */
package com.dralato.release.model;

public class UserInfoModel {
    /**
     * The deprecated fields and userName start as empty strings, so reading them gives "" rather
     * than null; sessionId, appId and pid start null.
     */
    public @Deprecated String id = "";
    public String sessionId;
    public String userName = "";
    public @Deprecated String udtoken = "";
    public String appId;
    public String pid;


    /**
     * Lists every field except udtoken.
     */
    @Override
    public String toString() {
        return "UserInfoModel{" +
                "id='" + id + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userName='" + userName + '\'' +
                ", appId='" + appId + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
