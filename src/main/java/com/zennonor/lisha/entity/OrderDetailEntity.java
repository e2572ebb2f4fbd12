/*
 * Describes one order in full for its detail view: status codes with their display text, product
 * and activity state, timestamps held as strings, amounts as BigDecimal, the verification code and
 * its QR data, and the store's address, phone and coordinates. Each field is only read through its
 * getter.
 */
package com.zennonor.lisha.entity;

import java.math.BigDecimal;

public class OrderDetailEntity {
    private String id;
    private String orderNO;
    private String productId;
    private String storeId;
    private String activityId;
    // 1 待支付, 6 已取消, 11/12 已支付, 15/16 待使用, 21 退款中, 26/31 已核销
    private int orderStatus;
    /**
     * orderStatusText is a separate display string, so a screen can show it without mapping the
     * numeric orderStatus codes; nothing here keeps the two in step.
     */
    private String orderStatusText;
    // 1 商品, 其他 活动
    private int orderType;
    // 0 已下架
    private int productStatus;
    // 1 待上线, 2 进行中, 3 已下线
    private int activityStatus;
    // 0 未评论
    private int commentFlag;
    /**
     * goldCoins is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int goldCoins;
    /**
     * The time fields are plain strings, so a countdown to payEndTime, for example, must parse the
     * text first.
     */
    private String payEndTime;
    private String cancelTi;
    private String refundTi;
    private String verifyTi;
    private String orderTi;
    private String payTi;
    private String verifyEndTimeStr;
    /**
     * Both amounts are BigDecimal and keep exact decimals; compare them with compareTo, because
     * equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal needPayCashAmount;
    private BigDecimal originalAmount;
    private String orderMobile;
    private String verifyCodeQRCode;
    private String verifyCode;
    private String productName;
    private String storeName;
    private String coverImage;
    private String address;
    private String contactMobile;
    private String reservation;
    /**
     * Coordinates are primitive doubles, so an absent location reads as 0.0, 0.0 rather than null,
     * and cannot be told apart from a real point there by these fields alone.
     */
    private double latitude;
    private double longitude;
    private String payTypeText;

    public String getId() { return id; }
    public String getOrderNO() { return orderNO; }
    public String getProductId() { return productId; }
    public String getStoreId() { return storeId; }
    public String getActivityId() { return activityId; }
    public int getOrderStatus() { return orderStatus; }
    public String getOrderStatusText() { return orderStatusText; }
    public int getOrderType() { return orderType; }
    public int getProductStatus() { return productStatus; }
    public int getActivityStatus() { return activityStatus; }
    public int getCommentFlag() { return commentFlag; }
    public int getGoldCoins() { return goldCoins; }
    public String getPayEndTime() { return payEndTime; }
    public String getCancelTi() { return cancelTi; }
    public String getRefundTi() { return refundTi; }
    public String getVerifyTi() { return verifyTi; }
    public String getOrderTi() { return orderTi; }
    public String getPayTi() { return payTi; }
    public String getVerifyEndTimeStr() { return verifyEndTimeStr; }
    public BigDecimal getNeedPayCashAmount() { return needPayCashAmount; }
    public BigDecimal getOriginalAmount() { return originalAmount; }
    public String getOrderMobile() { return orderMobile; }
    public String getVerifyCodeQRCode() { return verifyCodeQRCode; }
    public String getVerifyCode() { return verifyCode; }
    public String getProductName() { return productName; }
    public String getStoreName() { return storeName; }
    public String getCoverImage() { return coverImage; }
    public String getAddress() { return address; }
    public String getContactMobile() { return contactMobile; }
    public String getReservation() { return reservation; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getPayTypeText() { return payTypeText; }
}
