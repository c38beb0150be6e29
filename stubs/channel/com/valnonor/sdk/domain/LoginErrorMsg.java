package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a login error. */
public class LoginErrorMsg {
    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
