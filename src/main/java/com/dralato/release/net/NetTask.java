/*
 * Runs one Request off the main thread through the HttpEngine singleton. Whatever the engine
 * returns goes to the request's IHttpResponse on the main thread; HttpEngineTest expects null for
 * a refused connection.
 */
package com.dralato.release.net;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * 发送一个 Request：后台线程请求，主线程回调 IHttpResponse
 */
public class NetTask extends AsyncTask<Request, Void, String> {

    /** 0：请求逐个执行；其他：在线程池执行（HttpEngine 为单例，仍逐个发送）。由 meta-data ASYNC_TASK_CONFIG 配置 */
    public static int ASYNC_TASK_CONFIG = 0;

    private Request mRequest;

    public void postExecute(Request request) {
        // An AsyncTask instance can be executed only once, so each request needs a new NetTask, as
        // the services create.
        Executor executor = ASYNC_TASK_CONFIG == 0 ? SERIAL_EXECUTOR : THREAD_POOL_EXECUTOR;
        executeOnExecutor(executor, request);
    }

    @Override
    protected String doInBackground(Request... requests) {
        mRequest = requests[0];
        HttpEngine engine = HttpEngine.getInstance();
        // A raw body, when present, takes priority and is the only path that passes headers;
        // otherwise the params map is sent.
        if (mRequest.getRawString() != null) {
            return engine.executeRequest(mRequest.getUrl(), mRequest.getRawString(), mRequest.getMethod(), mRequest.getHeader());
        }
        return engine.excuteRquest(mRequest.getUrl(), mRequest.getParams(), mRequest.getMethod());
    }

    @Override
    protected void onPostExecute(String result) {
        if (mRequest.getHttpResponse() != null) {
            mRequest.getHttpResponse().response(result);
        }
    }
}
