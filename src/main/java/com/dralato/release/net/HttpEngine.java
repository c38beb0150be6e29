/*
 * Sends one HTTP GET or POST at a time through a single shared instance and returns the response
 * body as a UTF-8 string, or null on any non-200 status or I/O failure. An entry point stores the
 * URL and parameters in fields, then calls doGetRequest, which appends them as a query string, or
 * doPostRequest, which writes them as the body. Both entry points are synchronized on the
 * instance, so the shared fields and connection serve one request at a time, and the connection is
 * disconnected in a finally block after the body is read.
 */
package com.dralato.release.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 基于 HttpURLConnection
 */
public class HttpEngine {

    /**
     * Milliseconds, used for both the connect and the read timeout, so each phase may wait up to
     * 20 seconds.
     */
    private static final int TIME_OUT  = 20000;
    private static final String IFS    = "=========================";

    /**
     * Per-request state written by the entry points and read by the request methods; it only stays
     * consistent while a synchronized entry point holds the lock.
     */
    private HttpURLConnection mConnection;
    private String            mUrl;       // 请求的URL
    private String            mParam;     // 请求的参数

    private HttpEngine() {}
    /**
     * The instance is built when getInstance first touches Holder, and class initialization makes
     * that creation happen once.
     */
    private static class Holder{
        static final HttpEngine INSTANCE = new HttpEngine();
    }

    /**
     * 获取实例
     * @return 实例
     */
    public static HttpEngine getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 请求字符串数据
     * @param url 请求的URL
     * @param params Body参数
     * @param method 请求方法，GET/POST
     * @return 返回结果
     */
    public synchronized String excuteRquest(String url, Map<String, String> params, Method method) {
        mUrl = url;
        // Reset so params from an earlier call never carry over; with a null or empty map no query
        // string or body is sent.
        mParam = null;
        Log.e("YXF", "url: "+ url);
        Log.e("YXF" , "Method: "+ method);
        if (params != null && !params.isEmpty()) {
            paramMapToString(params);
        }

        // Anything other than POST, including a null method, is sent as GET.
        return method == Method.POST ? doPostRequest() : doGetRequest();
    }

    /**
     * 请求字符串数据
     * @param url 请求的URL
     * @param params Body参数
     * @param method 请求方式，GET/POST
     * @return 返回结果
     */
    public synchronized String executeRequest(String url, String params, Method method, Map<String,String> header) {
        mUrl = url;
        mParam = params;
        // The header map is only used for POST; on GET it is ignored and params is appended to the
        // URL as given, without encoding.
        return method == Method.POST ? doPostRequest(header) : doGetRequest();
    }

    // 将参数装换为 k=v&k=v 这种格式
    private void paramMapToString(Map<String,String> params){
        // Null values are skipped, keys are only trimmed and values are URL-encoded, each pair
        // ending in an ampersand, e.g. key ' a' with value 'x y' gives a=x+y&. Pair order follows
        // the map's iteration order.
        StringBuilder sb = new StringBuilder();
        try {
            for(String key : params.keySet()){
                String obj = params.get(key);
                if(obj != null){
                    obj = URLEncoder.encode(obj,"UTF-8");  // 参数转escape码
                    sb.append(key.trim()).append("=").append(obj).append("&");
                }
            }
            mParam = sb.toString();
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Get 请求
     * @return 返回结果的字符串
     */
    private String doGetRequest() {
        try {
            // Example: a URL ending in /p with mParam a=1& becomes .../p?a=1&, and mUrl itself is
            // overwritten.
            if (mParam != null) {
                mUrl = mUrl + "?" + mParam;
            }
            URL url = new URL(mUrl);

            Log.e("YYReleaseSDK", IFS);
            Log.e("YYReleaseSDK", "doGetRequest url : " + mUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setRequestMethod("GET");
            mConnection.setReadTimeout(TIME_OUT);
            mConnection.setConnectTimeout(TIME_OUT);
            // Asks the server for an uncompressed body; the gzip branch below still unpacks a
            // response that is marked gzip anyway.
            mConnection.setRequestProperty("Accept-Encoding", "identity");

            mConnection.setDoInput(true);       // 允许输入
            mConnection.connect();              // 发送请求
            // Only 200 counts as success; any other status, including other 2xx codes, is logged
            // and yields null.
            int code = mConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                Log.e("yxf","登陆"+mUrl);
                String encoding = mConnection.getContentEncoding();
                Log.e("yxf","encoding"+encoding);
                // A substring test, so any Content-Encoding value containing gzip takes the
                // decompressing path.
                if (encoding != null && encoding.contains("gzip")) { // gzip
                    return readInputStreamToString(new GZIPInputStream(mConnection.getInputStream()));
                } else {
                    return readInputStreamToString(mConnection.getInputStream());
                }
            } else {
                Log.e("YYReleaseSDK", "doGetRequest Error. code : " + code);
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The return expression, including the full read, is evaluated before this block runs,
            // so disconnecting here does not cut off the body.
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
    }

    /**
     * Post 请求不带自定义 Header
     * @return 返回结果的字符串
     */
    private String doPostRequest() {
        return doPostRequest(null);
    }

    /**
     * Post 请求
     * @return 返回结果的字符串
     */
    private String doPostRequest(Map<String,String> header) {
        try {
            Log.e("YYReleaseSDK", IFS);
            Log.e("YYReleaseSDK", "doPostRequest url : " + mUrl);
            Log.e("YYReleaseSDK", "doPostRequest Body : " + mParam);
            URL url = new URL(mUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setRequestMethod("POST");
            mConnection.setReadTimeout(TIME_OUT);
            mConnection.setConnectTimeout(TIME_OUT);

            if (header != null) {       // 添加自定义的Header
                for (String k : header.keySet()) {
                    mConnection.setRequestProperty(k, header.get(k));
                }
            }
            // Set after the custom headers, so a caller's Accept-Encoding is replaced with
            // identity.
            mConnection.setRequestProperty("Accept-Encoding", "identity");
            mConnection.setDoInput(true);       // 允许输入
            mConnection.setDoOutput(true);      // 允许输出
            mConnection.setUseCaches(false);    // 不使用缓存

            // Opening the output stream connects and the body is written before the response is
            // requested; the later connect() call then has no effect.
            OutputStream os = mConnection.getOutputStream();    // 写入Param体
            if (mParam != null) {
                os.write(mParam.getBytes());
            }
            os.flush();
            os.close();

            mConnection.connect();              // 发送请求，接收响应
            int code = mConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                String encoding = mConnection.getContentEncoding();
                if (encoding != null && encoding.contains("gzip")) { // gzip
                    return readInputStreamToString(new GZIPInputStream(mConnection.getInputStream()));
                } else {
                    return readInputStreamToString(mConnection.getInputStream());
                }
            }
            else {
                Log.e("YYReleaseSDK", "doPostRequest Error. code : " + code);
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes the whole array as UTF-8 once,
     * so a multi-byte character split across chunks still decodes correctly; the full text is
     * logged before returning.
     */
    private String readInputStreamToString(InputStream ins) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        while((len = ins.read(b)) != -1){
            bos.write(b,0,len);
        }
        String rs = new String(bos.toByteArray(),"UTF-8");
        Log.e("YYReleaseSDK","doRequest: Response : " + rs);
        return rs;
    }

    public enum Method{
        GET,
        POST;
    }
}
