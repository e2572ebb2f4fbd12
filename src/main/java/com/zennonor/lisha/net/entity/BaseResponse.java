/*
 * Wraps every API reply in a result code, a message and a typed payload; data may be null, which
 * is why callers such as MineFragment check it before use.
 */
package com.zennonor.lisha.net.entity;

//接口统一返回：state 0 成功，409 登录失效
public class BaseResponse<T> {
    private int state;
    private String msg;
    private T data;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
