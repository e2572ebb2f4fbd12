package com.zennonor.lisha.entity;

//券码兑换优惠券结果（内容未使用）
public class ReceiveCouponEntity {
}
