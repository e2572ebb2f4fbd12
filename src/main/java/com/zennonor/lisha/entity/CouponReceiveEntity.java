/*
 * Offer of one coupon to claim: display texts, an image, a type code, a claim flag and a fallback
 * message.
 */
package com.zennonor.lisha.entity;

public class CouponReceiveEntity {
    private String id;
    private String name;
    private String description;
    private String image;
    private String validityTime;
    private String couponTypeText;
    /**
     * The threshold and amount come as ready-made strings; this class formats no numbers.
     */
    private String amountLimitStr;
    private String amountStr;
    private int couponType;
    // 1 可领取，否则显示 message
    private int receiveFlag;
    private String message;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getImage() { return image; }
    public String getValidityTime() { return validityTime; }
    public String getCouponTypeText() { return couponTypeText; }
    public String getAmountLimitStr() { return amountLimitStr; }
    public String getAmountStr() { return amountStr; }
    public int getCouponType() { return couponType; }
    public int getReceiveFlag() { return receiveFlag; }
    public String getMessage() { return message; }
}
