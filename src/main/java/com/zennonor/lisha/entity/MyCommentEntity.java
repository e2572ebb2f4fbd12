/*
 * Page of the user's comments. Each has the author's name and avatar, a rank, text, a time and a
 * list of image references.
 */
package com.zennonor.lisha.entity;

import java.util.List;

public class MyCommentEntity {
    private List<ListBean> list;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public int getPageSize() { return pageSize; }

    public static class ListBean {
        private int id;
        private String nickname;
        private String headImg;
        /**
         * The rank is a plain int; this class checks no range.
         */
        private int rank;
        private String content;
        private String createTime;
        /**
         * Null when never set, since the field has no default list.
         */
        private List<String> images;

        public int getId() { return id; }
        public String getNickname() { return nickname; }
        public String getHeadImg() { return headImg; }
        public int getRank() { return rank; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public List<String> getImages() { return images; }
    }
}
