package com.dralato.release.inter;

/**
 * isSupport carries the answer; error_code and msg report the outcome.
 */
public interface SupportFuncListener {
    /**
     * 结果处理成功
     *
     * @param error_code 返回code
     * @param msg        返回msg
     * @param isSupport  是否支持
     */
    public void onResult(int error_code, String msg, boolean isSupport);
}
