/*
 * Callback pair reporting either a fetched token pass or an error message.
 */
package com.dralato.release.service;

public interface ITokenListener {

    //成功获取到TokenPass密钥
    void onGetTokenListener(String tokenPass);
    //获取TokenPass密钥失败
    void onError(String error);
}
