package com.dralato.release;

/**
 * Implemented by whatever class can report the value returned by getFN.
 */
public interface FN {

    /**
     * 获取融合号
     *
     * @return 融合号
     */
    public String  getFN();
}
