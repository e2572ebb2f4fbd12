package com.zennonor.lisha.entity;

//用户退出app
public class SignOutApp {
}
