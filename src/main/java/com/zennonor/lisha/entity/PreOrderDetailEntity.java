/*
 * Holds the confirm-order summary shown before payment: what is bought and how many, the chosen
 * coupon or voucher, the member discount, the balance in use, and the money breakdown ending in
 * needPayCash. All values arrive ready-made; the class does no arithmetic of its own.
 */
package com.zennonor.lisha.entity;

import java.math.BigDecimal;

//确认订单（结算）信息
public class PreOrderDetailEntity {
    /**
     * storeId and productId are ints here, while the order entities keep them as strings, so
     * comparing across those types needs a conversion.
     */
    private int storeId;
    private int productId;
    private String storeName;
    private String coverImage;
    private String productName;
    // 活动订单
    private String name;
    private String zipImage;
    private int quantity;
    private String couponId;
    private String voucherId;
    private int buyFlag;
    // 1 会员无折扣
    private int memberLevel;
    private String memberLevelText;
    private String memberDiscountRate;
    private String contactMobile;
    // 1 使用余额
    private int useBlanceFlag;
    /**
     * The amounts are BigDecimal with no checks linking them; any relation between originalAmount,
     * the savings, the balance used and needPayCash is not enforced here.
     */
    private BigDecimal originalAmount;
    private BigDecimal couponSaveAmount;
    private BigDecimal totalSaveAmount;
    private BigDecimal useBalanceAmount;
    private BigDecimal balanceAmount;
    private BigDecimal needPayCash;

    public int getStoreId() { return storeId; }
    public int getProductId() { return productId; }
    public String getStoreName() { return storeName; }
    public String getCoverImage() { return coverImage; }
    public String getProductName() { return productName; }
    public String getName() { return name; }
    public String getZipImage() { return zipImage; }
    public int getQuantity() { return quantity; }
    public String getCouponId() { return couponId; }
    public String getVoucherId() { return voucherId; }
    public int getBuyFlag() { return buyFlag; }
    public int getMemberLevel() { return memberLevel; }
    public String getMemberLevelText() { return memberLevelText; }
    public String getMemberDiscountRate() { return memberDiscountRate; }
    public String getContactMobile() { return contactMobile; }
    public int getUseBlanceFlag() { return useBlanceFlag; }
    public BigDecimal getOriginalAmount() { return originalAmount; }
    public BigDecimal getCouponSaveAmount() { return couponSaveAmount; }
    public BigDecimal getTotalSaveAmount() { return totalSaveAmount; }
    public BigDecimal getUseBalanceAmount() { return useBalanceAmount; }
    public BigDecimal getBalanceAmount() { return balanceAmount; }
    public BigDecimal getNeedPayCash() { return needPayCash; }
}
