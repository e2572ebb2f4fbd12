/*
 * Returns the id of the voucher just received, as an int that reads 0 when the field is absent.
 */
package com.zennonor.lisha.entity;

//领取优惠券结果
public class ReceiveCouponResponseEntity {
    private int voucherId;

    public int getVoucherId() { return voucherId; }
}
