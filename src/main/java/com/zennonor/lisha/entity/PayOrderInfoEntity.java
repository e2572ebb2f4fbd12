/*
 * Holds the reply to placing an order or opening the checkout: the order id, whether payment is
 * still needed, and two payment payloads, the nested WxPayEntity and the string aliyPayFrom.
 */
package com.zennonor.lisha.entity;

//下单、收银台结果
public class PayOrderInfoEntity {
    private String orderId;
    // 1 需支付, 11 已支付
    private int payStatus;
    /**
     * goldCoins is a string here, unlike the int used by the order entities.
     */
    private String goldCoins;
    private WxPayEntity wixinAppParameters;
    private String aliyPayFrom;

    public String getOrderId() { return orderId; }
    public int getPayStatus() { return payStatus; }
    public String getGoldCoins() { return goldCoins; }
    public WxPayEntity getWixinAppParameters() { return wixinAppParameters; }
    public String getAliyPayFrom() { return aliyPayFrom; }

    @Override
    public String toString() {
        // The nested WxPayEntity is printed through its own toString, so this output includes
        // every payment value.
        return "PayOrderInfoEntity{orderId='" + orderId + "', payStatus=" + payStatus + ", goldCoins='" + goldCoins
                + "', wixinAppParameters=" + wixinAppParameters + ", aliyPayFrom='" + aliyPayFrom + "'}";
    }
}
