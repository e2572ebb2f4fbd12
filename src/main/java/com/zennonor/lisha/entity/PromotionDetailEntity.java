/*
 * Holds the values for a promotion poster: a QR code value, the promoter's avatar, the coupon's
 * name, text and end time, and the link in h5url. All are read-only strings.
 */
package com.zennonor.lisha.entity;

//推广海报
public class PromotionDetailEntity {
    private String qrcode;
    private String promoterHeadImg;
    private String couponName;
    private String couponText;
    private String endTime;
    private String h5url;

    public String getQrcode() { return qrcode; }
    public String getPromoterHeadImg() { return promoterHeadImg; }
    public String getCouponName() { return couponName; }
    public String getCouponText() { return couponText; }
    public String getEndTime() { return endTime; }
    public String getH5url() { return h5url; }
}
