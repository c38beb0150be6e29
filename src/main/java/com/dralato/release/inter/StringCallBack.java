/*
 * Two-outcome callback: exactly one of onSuccess or onFail receives the content string.
 */
package com.dralato.release.inter;

public interface StringCallBack {
    void onSuccess(String content);

    void onFail(String content);
}
