package com.zennonor.lisha.entity;

//移除其他方式优惠券
public class RemoveChoiceCoupon {
}
