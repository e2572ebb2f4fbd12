/*
 * One page of consumption records: a list of orders and a page size. Each order holds its number,
 * time, name, image, three amount strings and a pay type code.
 */
package com.zennonor.lisha.entity;

import java.util.List;

public class ConsumptionRecordEntity {
    private List<ListBean> list;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public int getPageSize() { return pageSize; }

    public static class ListBean {
        private String orderNo;
        private String createTime;
        private String name;
        private String image;
        /**
         * All amounts are strings; the class does no arithmetic linking the total to its balance
         * and cash parts.
         */
        private String paidAmount;
        private String paidBalanceAmount;
        private String paidCashAmount;
        // 0 线下支付, 1 微信, 2 支付宝, 3 余额
        private int payType;

        public String getOrderNo() { return orderNo; }
        public String getCreateTime() { return createTime; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPaidAmount() { return paidAmount; }
        public String getPaidBalanceAmount() { return paidBalanceAmount; }
        public String getPaidCashAmount() { return paidCashAmount; }
        public int getPayType() { return payType; }
    }
}
