/*
 * Carries one row of the order list, a smaller set of the fields kept for an order's detail view.
 * It is read-only except for orderStatus and orderStatusText, which have setters so a list row can
 * be changed in place without reloading.
 */
package com.zennonor.lisha.entity;

import java.math.BigDecimal;

//订单列表项
public class OrderItemEntity {
    private String id;
    private String productId;
    private String storeId;
    // 1 商品, 其他 活动
    private int orderType;
    private String storeName;
    private String coverImage;
    private String productName;
    private String orderTi;
    /**
     * originalAmount is BigDecimal, so it keeps exact decimals for display.
     */
    private BigDecimal originalAmount;
    private int orderStatus;
    private String orderStatusText;
    // 0 未评论
    private int commentFlag;
    private int goldCoins;
    private String payEndTime;
    private String verifyEndTimeStr;

    public String getId() { return id; }
    public String getProductId() { return productId; }
    public String getStoreId() { return storeId; }
    public int getOrderType() { return orderType; }
    public String getStoreName() { return storeName; }
    public String getCoverImage() { return coverImage; }
    public String getProductName() { return productName; }
    public String getOrderTi() { return orderTi; }
    public BigDecimal getOriginalAmount() { return originalAmount; }
    public int getOrderStatus() { return orderStatus; }
    /**
     * Setting orderStatus does not touch orderStatusText; a caller that changes one must set the
     * other too, or the row shows stale text.
     */
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    public String getOrderStatusText() { return orderStatusText; }
    public void setOrderStatusText(String orderStatusText) { this.orderStatusText = orderStatusText; }
    public int getCommentFlag() { return commentFlag; }
    public int getGoldCoins() { return goldCoins; }
    public String getPayEndTime() { return payEndTime; }
    public String getVerifyEndTimeStr() { return verifyEndTimeStr; }
}
