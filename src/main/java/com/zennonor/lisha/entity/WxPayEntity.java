/*
 * Holds the seven values a WeChat app payment request needs, all read-only strings: app and
 * partner ids, prepay id, nonce, timestamp, package value and signature.
 */
package com.zennonor.lisha.entity;

//微信支付参数
public class WxPayEntity {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getAppId() { return appId; }
    public String getPartnerId() { return partnerId; }
    public String getPrepayId() { return prepayId; }
    public String getNonceStr() { return nonceStr; }
    public String getTimeStamp() { return timeStamp; }
    public String getPackageValue() { return packageValue; }
    public String getSign() { return sign; }

    @Override
    public String toString() {
        // Lists all seven values in declaration order, sign included.
        return "WxPayEntity{appId='" + appId + "', partnerId='" + partnerId + "', prepayId='" + prepayId
                + "', nonceStr='" + nonceStr + "', timeStamp='" + timeStamp + "', packageValue='" + packageValue
                + "', sign='" + sign + "'}";
    }
}
