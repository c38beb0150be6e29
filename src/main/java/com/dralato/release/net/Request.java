package com.dralato.release.net;

import java.util.Map;

/**
 * 一个类如果实现了这个接口，那么它就可以作为一个请求发送网络请求
 */

public interface Request {
    /** get request params */
    Map<String,String> getParams();
    /** get request header */
    Map<String,String> getHeader();
    /** get http response result */
    IHttpResponse getHttpResponse();
    /** get raw request body string */
    String getRawString();
    /** get Http method */
    HttpEngine.Method getMethod();
    /** get request Url */
    String getUrl();
}
