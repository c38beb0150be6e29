package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the logged-in channel user. */
public class ValnonorUserInfo {
    public String username;
    public String password;
    public String trnickname;
}
