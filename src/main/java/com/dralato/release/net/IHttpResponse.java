package com.dralato.release.net;

/**
 * analyze Http response data
 */

public interface IHttpResponse {
    /** Http Response Callback */
    void response(String data);
}
