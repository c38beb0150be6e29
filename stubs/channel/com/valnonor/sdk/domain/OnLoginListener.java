package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the login listener. */
public interface OnLoginListener {
    void loginSuccess(LogincallBack loginInfo);

    void loginError(LoginErrorMsg errorMsg);
}
