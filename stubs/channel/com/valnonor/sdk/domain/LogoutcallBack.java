package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: the logout result handed to the game. */
public class LogoutcallBack {
    public String username;
}
