/*
 * Balance page: data holds the balance and the withdrawal rule, and list holds dated amount
 * entries, plus a page size.
 */
package com.zennonor.lisha.entity;

import java.io.Serializable;
import java.util.List;

public class MyBalanceEntity {
    private List<ListBean> list;
    private DataBean data;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public DataBean getData() { return data; }
    public int getPageSize() { return pageSize; }

    //也作为余额 EventBus 事件和 Intent extra
    public static class DataBean implements Serializable {
        /**
         * The balance is text, so it goes into a Bundle or event exactly as formatted, without
         * rounding.
         */
        private String balance;
        private String withdrawRule;

        public String getBalance() { return balance; }
        public String getWithdrawRule() { return withdrawRule; }
    }

    public static class ListBean {
        private String remark;
        private String createTime;
        /**
         * The amount is text and keeps whatever sign or format it was given.
         */
        private String amount;

        public String getRemark() { return remark; }
        public String getCreateTime() { return createTime; }
        public String getAmount() { return amount; }
    }
}
