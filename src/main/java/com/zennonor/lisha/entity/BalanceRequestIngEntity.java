package com.zennonor.lisha.entity;

//提现申请已提交
public class BalanceRequestIngEntity {
}
