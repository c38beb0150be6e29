package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the logout listener. */
public interface OnLogoutListener {
    void logoutSuccess(LogoutcallBack callBack);

    void logoutError(LogoutErrorMsg errorMsg);
}
