/*
 * Describes a product tied to a coupon; its three prices are strings, so they must be parsed
 * before any arithmetic or comparison.
 */
package com.zennonor.lisha.entity;

//优惠券相关商品
public class SuperValueProjectEntity {
    private String id;
    private String name;
    private String coverImage;
    private String price;
    private String activePrice;
    private String costPrice;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCoverImage() { return coverImage; }
    public String getPrice() { return price; }
    public String getActivePrice() { return activePrice; }
    public String getCostPrice() { return costPrice; }
}
