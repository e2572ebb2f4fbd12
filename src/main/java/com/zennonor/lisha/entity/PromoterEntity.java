/*
 * Holds one page of the user's sub-promoters, each a ListBean with avatar, name and count of
 * verified orders, with pageSize sent alongside the list.
 */
package com.zennonor.lisha.entity;

import java.util.List;

//我的下级推广员
public class PromoterEntity {
    private List<ListBean> list;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public int getPageSize() { return pageSize; }

    public static class ListBean {
        private String headImg;
        private String name;
        private int totalVerifiedOrderCount;

        public String getHeadImg() { return headImg; }
        public String getName() { return name; }
        public int getTotalVerifiedOrderCount() { return totalVerifiedOrderCount; }
    }
}
