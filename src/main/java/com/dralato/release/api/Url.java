/*
 * Fixes the server base address from the compile-time TEST constant; request classes append their
 * paths to BASE_URL.
 */
package com.dralato.release.api;

/**
 * SDK 服务器地址
 */
public class Url {

    // 测试环境开关
    private static final boolean TEST = false;

    public static final String BASE_URL = TEST ? "http://test-server.example/" : "http://server.example/";

    public static boolean isTest() {
        return TEST;
    }
}
