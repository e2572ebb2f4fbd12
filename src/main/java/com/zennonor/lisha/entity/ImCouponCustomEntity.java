/*
 * Mutable bean with two int ids, a record id and a coupon id, each with a getter and setter.
 */
package com.zennonor.lisha.entity;

//IM 优惠券消息参数（fastjson）
public class ImCouponCustomEntity {
    private int id;
    private int couponId;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCouponId() { return couponId; }
    public void setCouponId(int couponId) { this.couponId = couponId; }
}
