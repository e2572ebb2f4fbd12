package com.zennonor.lisha.entity;

//消息列表 parameter 字段的内容
public class MessageClickInfoModel {

    //交易动态：订单 id
    public static class TransactionDynamics {
        private String id;

        public String getId() { return id; }
    }

    //优惠福利：优惠券 id
    public static class PreferentialBenefits {
        private int id;

        public int getId() { return id; }
    }
}
