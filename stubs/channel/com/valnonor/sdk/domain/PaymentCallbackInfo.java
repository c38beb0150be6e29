package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a payment result. */
public class PaymentCallbackInfo {
    public String msg;

    public PaymentCallbackInfo(String msg) {
        this.msg = msg;
    }
}
