/*
 * Account summary: coin count and coupon count as ints, balance and member level as text, all
 * read-only.
 */
package com.zennonor.lisha.entity;

//我的账户
public class MyEntity {
    private int goldCoinsCount;
    private String balance;
    private int couponCount;
    private String memberLevelText;

    public int getGoldCoinsCount() { return goldCoinsCount; }
    public String getBalance() { return balance; }
    public int getCouponCount() { return couponCount; }
    public String getMemberLevelText() { return memberLevelText; }
}
