/*
 * Coin account page: data holds the current coin total and a rule text, and list holds coin
 * movements. Each movement has a remark, a time, a direction code and a coin count, all read
 * through getters.
 */
package com.zennonor.lisha.entity;

import java.util.List;

public class GoldCoinEntity {
    private List<ListBean> list;
    private DataBean data;

    public List<ListBean> getList() { return list; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int goldCoins;
        private String glodChangeCashRule;

        public int getGoldCoins() { return goldCoins; }
        public String getGlodChangeCashRule() { return glodChangeCashRule; }
    }

    public static class ListBean {
        private String remark;
        private String createTime;
        // 1 入账
        private int ioType;
        private int coinCount;

        public String getRemark() { return remark; }
        public String getCreateTime() { return createTime; }
        public int getIoType() { return ioType; }
        public int getCoinCount() { return coinCount; }
    }
}
