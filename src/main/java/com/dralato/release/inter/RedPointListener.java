/*
 * Callback delivering a result code, a message and a long count together.
 */
package com.dralato.release.inter;

public interface RedPointListener {
    void onResult(int code, String msg, long count);
}
