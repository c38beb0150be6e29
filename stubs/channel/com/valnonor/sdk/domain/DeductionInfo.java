package com.valnonor.sdk.domain;

/** Stand-in for the Valnonor channel SDK: a coupon row. */
public class DeductionInfo {
    private String gamename;
    private String coupon_money;
    private String pay_money;
    private String av_time;
    private String av;

    public DeductionInfo(String gamename, String coupon_money, String pay_money, String av_time, String av) {
        this.gamename = gamename;
        this.coupon_money = coupon_money;
        this.pay_money = pay_money;
        this.av_time = av_time;
        this.av = av;
    }

    public String getGamename() {
        return gamename;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getAv_time() {
        return av_time;
    }

    public String getAv() {
        return av;
    }
}
