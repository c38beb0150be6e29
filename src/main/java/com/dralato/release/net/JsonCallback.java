package com.dralato.release.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 Http Response 的Json 数据
 */

public abstract class JsonCallback implements IHttpResponse {

    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    public static final String ERROR_JSON_PARSE = "数据解析异常";
    public static final String ERROR_NET = "网络异常";

    private static final int CODE_OK = 0;
    private static final int CODE_NULL = -1;

    /**
     * Null or empty data reports ERROR_NET, invalid JSON reports ERROR_JSON_PARSE, and otherwise
     * the "code" field decides between onSuccess and onFail.
     */
    @Override
    public void response(String data) {
        if(TextUtils.isEmpty(data)) {
            onFail(ERROR_NET);
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            if(codeOk(object)) {
                onSuccess(object);
            } else {
                onFail(getRespMsg(object));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFail(ERROR_JSON_PARSE);
        }
    }

    /**
     * success response
     * @param object response JSONObject data
     */
    public abstract void onSuccess(JSONObject object);

    /**
     * fail response
     * @param msg failed cause
     */
    public abstract void onFail(String msg);

    /**
     * response code is 0 -> (OK：is success. otherwise：failed)
     * @param object JSONObject data
     * @return is 0, return true, otherwise false
     */
    public boolean codeOk(JSONObject object) {
        // A missing or non-numeric "code" becomes -1 and is treated as failure.
        int code = object.optInt(KEY_CODE, CODE_NULL);
        return code == CODE_OK;
    }

    /**
     * get Response msg
     * @param object json data
     * @return msg
     */
    public String getRespMsg(JSONObject object){
        // A missing "msg" yields an empty string.
        return object.optString(KEY_MSG);
    }
}
