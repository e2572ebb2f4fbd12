/*
 * Read-only detail of one coupon: name, validity, threshold, type text and code, description,
 * city, amount text and coupon id. couponType and couponTypeText are stored separately; nothing
 * here derives one from the other.
 */
package com.zennonor.lisha.entity;

public class CouponInfoEntity {
    private String name;
    private String validityTime;
    private String amountLimitStr;
    private String couponTypeText;
    private String description;
    private String cityName;
    private String amountText;
    private int couponType;
    private int couponId;

    public String getName() { return name; }
    public String getValidityTime() { return validityTime; }
    public String getAmountLimitStr() { return amountLimitStr; }
    public String getCouponTypeText() { return couponTypeText; }
    public String getDescription() { return description; }
    public String getCityName() { return cityName; }
    public String getAmountText() { return amountText; }
    public int getCouponType() { return couponType; }
    public int getCouponId() { return couponId; }
}
