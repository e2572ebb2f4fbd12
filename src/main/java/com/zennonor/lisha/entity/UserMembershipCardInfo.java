/*
 * Declares private fields only, with snake_case names as they stand, for a membership card record
 * with errcode and errmsg.
 */
package com.zennonor.lisha.entity;

//用户微信会员卡信息
public class UserMembershipCardInfo {
    private int errcode;
    private String errmsg;
    private String openid;
    private String nickname;
    private String membership_number;
    private String user_card_status;
    private boolean has_active;
    private String sex;
    private int bonus;
}
