package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the real-name reply (code 1 = ok). */
public class ResultCode {
    public int code;
    public String nrz;
    public String frz;
    public String lmit;
    public String data;
}
