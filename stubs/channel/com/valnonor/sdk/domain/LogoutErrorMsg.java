package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a logout error. */
public class LogoutErrorMsg {
    public int code;
    public String msg;
}
