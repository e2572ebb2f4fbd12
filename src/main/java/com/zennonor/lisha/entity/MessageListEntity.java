/*
 * Paged message list. Each entry carries an id, a read flag, a title, content, a time and a
 * parameter string that this class leaves unparsed.
 */
package com.zennonor.lisha.entity;

import java.util.List;

public class MessageListEntity {
    private List<ListBean> list;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public int getPageSize() { return pageSize; }

    public static class ListBean {
        private int id;
        // 0 未读
        private int readStatus;
        private String title;
        private String content;
        private String receiverTime;
        // JSON, see MessageClickInfoModel
        private String parameter;

        public int getId() { return id; }
        /**
         * Kept as an int, so callers compare it with 0 instead of testing a boolean.
         */
        public int getReadStatus() { return readStatus; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getReceiverTime() { return receiverTime; }
        public String getParameter() { return parameter; }
    }
}
