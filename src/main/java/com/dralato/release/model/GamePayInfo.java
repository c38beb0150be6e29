/*
 * Carries the game's payment request. OrderGenerateService copies cpOrderId, extInfo, money,
 * notifyUrl and sign into the order it creates on the SDK server. After the server answers, it
 * passes the whole object, plus productId, to the channel's pay call.
 */
package com.dralato.release.model;

/**
 * 支付信息
 */
public class GamePayInfo {

    private String extInfo;     // 透传参数
    /**
     * Kept as a String and sent unchanged as the order amount, so the game formats it itself, e.g.
     * 600 for 6.00.
     */
    private String money;       // 支付金额（分）
    private String notifyUrl;
    private String cpOrderId;
    private int productCount;
    private String productId;
    private String productName;
    private String ratio;
    private String sign;

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
