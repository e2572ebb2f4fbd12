/*
 * Empty event type; CouponFragment subscribes to it and reloads its status-1 list.
 */
package com.zennonor.lisha.ui.coupon.model;

public class ReceiveCouponModel {
}
