/*
 * Holds one coupon row, used both for the coupons an order can pick from and for the user's own
 * coupon list; every field has only a getter.
 */
package com.zennonor.lisha.entity;

//订单可选优惠券 / 我的优惠券
public class OrderCouponeEntity {
    private String id;
    private String couponId;
    private String name;
    /**
     * amount and amountLimitStr are text, so any arithmetic or comparison on them must parse them
     * first.
     */
    private String amount;
    private String amountLimitStr;
    private String validityText;
    // 1 现金券, 2 折扣券, 3 代金券
    private int couponType;
    // 1 可用
    private int status;
    // 1 本订单可用
    private int suitFlag;

    public String getId() { return id; }
    public String getCouponId() { return couponId; }
    public String getName() { return name; }
    public String getAmount() { return amount; }
    public String getAmountLimitStr() { return amountLimitStr; }
    public String getValidityText() { return validityText; }
    public int getCouponType() { return couponType; }
    public int getStatus() { return status; }
    public int getSuitFlag() { return suitFlag; }
}
