/*
 * Base request that defaults to GET with no params, headers or raw body; subclasses supply the URL
 * and override only what they need.
 */
package com.dralato.release.net;

import java.util.Map;

/**
 * 请求基类，默认使用 GET 方式
 */

public abstract class StringRequest implements Request{

    /**
     * Package-private, so subclasses in this package can switch it to POST.
     */
    HttpEngine.Method method = HttpEngine.Method.GET;
    /**
     * Returned by getHttpResponse; null until setResponse is called.
     */
    private IHttpResponse mResponse;

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public Map<String, String> getHeader() {
        return null;
    }

    @Override
    public HttpEngine.Method getMethod() {
        return method;
    }

    public void setResponse(IHttpResponse response) {
        this.mResponse = response;
    }

    @Override
    public String getRawString() {
        return null;
    }

    @Override
    public IHttpResponse getHttpResponse() {
        return mResponse;
    }

    @Override
    public abstract String getUrl();
}
