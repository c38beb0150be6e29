package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a payment error. */
public class PaymentErrorMsg {
    public int code;
    public String msg;

    public PaymentErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
