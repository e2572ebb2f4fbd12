/*
 * Mutable bean with one order id, held as a string, unlike the int ids of the coupon bean.
 */
package com.zennonor.lisha.entity;

//IM 订单消息参数（fastjson）
public class ImOrderCustomEntity {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
