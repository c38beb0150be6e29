package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the payment listener. */
public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo info);

    void paymentError(PaymentErrorMsg errorMsg);
}
