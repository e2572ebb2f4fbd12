/*
 * Holds one page of orders brought in through a promotion: list has one ListBean per order, data
 * holds three summary counts, and pageSize comes alongside the list.
 */
package com.zennonor.lisha.entity;

import java.util.List;

//推广订单
public class PromotionOrderEntity {
    private List<ListBean> list;
    private DataBean data;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public DataBean getData() { return data; }
    public int getPageSize() { return pageSize; }

    /**
     * The summary counters are primitive ints, so a missing field reads as 0 rather than null.
     */
    public static class DataBean {
        private int receiveCount;
        private int paidOrderCount;
        private int verifiedOrderCount;

        public int getReceiveCount() { return receiveCount; }
        public int getPaidOrderCount() { return paidOrderCount; }
        public int getVerifiedOrderCount() { return verifiedOrderCount; }
    }

    public static class ListBean {
        private String nickname;
        private String headImg;
        private String productName;
        private String productImage;
        /**
         * Money values here, commissionAmount included, are plain strings; nothing in this class
         * parses them, so they are shown as received.
         */
        private String originalAmount;
        private String orderNo;
        private String createTime;
        private String commissionAmount;
        private String orderIncomeStatusText;

        public String getNickname() { return nickname; }
        public String getHeadImg() { return headImg; }
        public String getProductName() { return productName; }
        public String getProductImage() { return productImage; }
        public String getOriginalAmount() { return originalAmount; }
        public String getOrderNo() { return orderNo; }
        public String getCreateTime() { return createTime; }
        public String getCommissionAmount() { return commissionAmount; }
        public String getOrderIncomeStatusText() { return orderIncomeStatusText; }
    }
}
