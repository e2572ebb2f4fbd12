/*
 * Summarises one message category: its id and label, the latest message text and the unread count.
 */
package com.zennonor.lisha.entity;

//消息分类汇总
public class SummaryListMessageEntity {
    private int typeId;
    private String typeText;
    private String lastContent;
    private int notReadCount;

    public int getTypeId() { return typeId; }
    public String getTypeText() { return typeText; }
    public String getLastContent() { return lastContent; }
    public int getNotReadCount() { return notReadCount; }
    /**
     * notReadCount has a setter so a row's unread count can be changed in place without fetching
     * the summary again.
     */
    public void setNotReadCount(int notReadCount) { this.notReadCount = notReadCount; }
}
