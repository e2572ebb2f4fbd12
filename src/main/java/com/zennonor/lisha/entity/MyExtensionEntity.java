/*
 * Promotion page: data holds three order counters, list holds coupon records, and pageSize gives
 * the page size. Each record has name, type text, amount, status text and validity text.
 */
package com.zennonor.lisha.entity;

import java.util.List;

//我的推广
public class MyExtensionEntity {
    private List<ListBean> list;
    private DataBean data;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public DataBean getData() { return data; }
    public int getPageSize() { return pageSize; }

    public static class DataBean {
        /**
         * Three separate counts; the class does not derive one from another.
         */
        private int receiveCount;
        private int paidOrderCount;
        private int verifiedOrderCount;

        public int getReceiveCount() { return receiveCount; }
        public int getPaidOrderCount() { return paidOrderCount; }
        public int getVerifiedOrderCount() { return verifiedOrderCount; }
    }

    public static class ListBean {
        private int id;
        private String couponName;
        private String couponTypeText;
        /**
         * Amount and status arrive as ready-made strings, so this class needs no formatting logic.
         */
        private String amount;
        private String statusText;
        private String validityText;

        public int getId() { return id; }
        public String getCouponName() { return couponName; }
        public String getCouponTypeText() { return couponTypeText; }
        public String getAmount() { return amount; }
        public String getStatusText() { return statusText; }
        public String getValidityText() { return validityText; }
    }
}
