/*
 * Two image references, read through getters; nothing in the class assigns them.
 */
package com.zennonor.lisha.entity;

//公众号、客服二维码图片
public class IPLocationEntity {
    private String officialAccount;
    private String customerService;

    public String getOfficialAccount() { return officialAccount; }
    public String getCustomerService() { return customerService; }
}
