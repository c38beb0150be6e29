/*
 * Parses a response string into a JSONObject for requestSuccess; an empty or null string, or text
 * that is not valid JSON, goes to requestError instead.
 */
package com.dralato.release.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理请求Json返回数据
 */
public class JsonResponse implements IHttpResponse {

    /**
     * Final, so subclasses can only change behavior through the two hooks.
     */
    @Override
    public final void response(String result) {
        if(TextUtils.isEmpty(result)) {
            requestError("net work error");
            return;
        }
        try {
            JSONObject resultObject = new JSONObject(result);
            requestSuccess(resultObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // The raw unparsable text is passed as the error.
            requestError(result);
        }
    }

    public void requestSuccess(JSONObject result){}

    public void requestError(String error){}
}
