/*
 * Read-only profile data: avatar image, nickname, birthday text and an int sex code; nothing in
 * the class assigns the fields.
 */
package com.zennonor.lisha.entity;

public class AccountDetailEntity {
    private String headImg;
    private String nickname;
    private String birthday;
    private int sex;

    public String getHeadImg() { return headImg; }
    public String getNickname() { return nickname; }
    public String getBirthday() { return birthday; }
    public int getSex() { return sex; }
}
