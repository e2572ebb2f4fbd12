package com.zennonor.lisha.entity;

//金币兑换余额成功
public class ExchangeGoldCoinsSuccess {
}
