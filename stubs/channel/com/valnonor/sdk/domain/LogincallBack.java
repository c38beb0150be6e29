package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the login result handed to the game. */
public class LogincallBack {
    public String username;
    public long logintime;
    public String sign;
}
