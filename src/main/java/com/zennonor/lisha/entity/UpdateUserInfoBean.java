package com.zennonor.lisha.entity;

//修改用户信息
public class UpdateUserInfoBean {
}
