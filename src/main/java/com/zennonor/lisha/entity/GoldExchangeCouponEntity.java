package com.zennonor.lisha.entity;

//金币兑换优惠券结果（内容未使用）
public class GoldExchangeCouponEntity {
}
