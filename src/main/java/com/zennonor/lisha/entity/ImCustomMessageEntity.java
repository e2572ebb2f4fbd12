/*
 * Mutable bean for a custom IM message: an operation code, a parameter string and text content.
 * parameter stays raw text and nothing here parses it, so the caller decodes it based on
 * operateType.
 */
package com.zennonor.lisha.entity;

//IM 自定义消息（fastjson）
public class ImCustomMessageEntity {
    // 1 优惠券, 11-14 订单, 21 活动, 31 提现, 41 签到
    private int operateType;
    // JSON 或活动 id
    private String parameter;
    private String content;

    public int getOperateType() { return operateType; }
    public void setOperateType(int operateType) { this.operateType = operateType; }
    public String getParameter() { return parameter; }
    public void setParameter(String parameter) { this.parameter = parameter; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
