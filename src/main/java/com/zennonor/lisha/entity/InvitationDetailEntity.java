/*
 * Read-only detail of an invitation campaign: status, texts, QR code and share data, recent award
 * lines, invitee records and a group of extra strings. Two nested classes hold the extra strings
 * and the invitee records; the only setter is UserVOS's status.
 */
package com.zennonor.lisha.entity;

import java.util.List;

//邀请活动详情
public class InvitationDetailEntity {
    private int id;
    private int sponsorId;
    // 1 待上线, 2 进行中, 3 已下线
    private int status;
    private String statusText;
    private String tip;
    private String rule;
    private String qrcode;
    private String shareImg;
    private String shareTitle;
    private String shareContent;
    private String h5url;
    /**
     * One plain string per award line; the getter returns this same list object each time.
     */
    private List<String> recentAwardsRecords;
    private List<UserVOS> newUserVOS;
    private StringVOBean stringVO;

    public int getId() { return id; }
    public int getSponsorId() { return sponsorId; }
    public int getStatus() { return status; }
    public String getStatusText() { return statusText; }
    public String getTip() { return tip; }
    public String getRule() { return rule; }
    public String getQrcode() { return qrcode; }
    public String getShareImg() { return shareImg; }
    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getH5url() { return h5url; }
    public List<String> getRecentAwardsRecords() { return recentAwardsRecords; }
    public List<UserVOS> getNewUserVOS() { return newUserVOS; }
    public StringVOBean getStringVO() { return stringVO; }

    /**
     * Groups three texts named text3 to text5; nothing here formats them.
     */
    public static class StringVOBean {
        private String text3;
        private String text4;
        private String text5;

        public String getText3() { return text3; }
        public String getText4() { return text4; }
        public String getText5() { return text5; }
    }

    public static class UserVOS {
        private int status;
        private String statusText;
        /**
         * Stored exactly as given; this class does not encrypt or decrypt the name.
         */
        private String encryptedName;
        private String rewardRemark;

        public int getStatus() { return status; }
        /**
         * The only mutator in the file: it lets a record's status change after creation, while
         * statusText keeps its old value.
         */
        public void setStatus(int status) { this.status = status; }
        public String getStatusText() { return statusText; }
        public String getEncryptedName() { return encryptedName; }
        public String getRewardRemark() { return rewardRemark; }
    }
}
