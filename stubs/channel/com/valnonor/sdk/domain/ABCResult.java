package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a plain reply: a = "1" ok, b the message, c the content. */
public class ABCResult {
    private String a;
    private String b;
    private String c;

    public ABCResult(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
