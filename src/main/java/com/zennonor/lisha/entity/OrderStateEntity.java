/*
 * Wraps a single pay-status code; a missing value reads as 0, which is neither listed code.
 */
package com.zennonor.lisha.entity;

public class OrderStateEntity {
    // 1 未付款, 11 已付款
    private int payStatus;

    public int getPayStatus() { return payStatus; }
}
