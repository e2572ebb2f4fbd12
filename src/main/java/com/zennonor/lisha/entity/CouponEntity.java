/*
 * Paged coupon list carrying both the page number and the page count. Each entry describes one
 * coupon through display texts, a type code and a suitability flag.
 */
package com.zennonor.lisha.entity;

import java.io.Serializable;
import java.util.List;

public class CouponEntity {
    private List<ListBean> list;
    private int pageNo;
    private int pageCount;

    public List<ListBean> getList() { return list; }
    public int getPageNo() { return pageNo; }
    public int getPageCount() { return pageCount; }

    //也作为选中优惠券的 EventBus 事件
    public static class ListBean implements Serializable {
        /**
         * ListBean is Serializable and holds only ints and strings, so a chosen coupon can be
         * passed whole in a Bundle or event.
         */
        private int id;
        private String name;
        private String amountLimitStr;
        private String amountText;
        private String validityText;
        // 1 满减, 2 折扣, 3 兑换
        private int couponType;
        // 1 本订单可用
        private int suitFlag;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getAmountLimitStr() { return amountLimitStr; }
        public String getAmountText() { return amountText; }
        public String getValidityText() { return validityText; }
        public int getCouponType() { return couponType; }
        public int getSuitFlag() { return suitFlag; }
    }
}
