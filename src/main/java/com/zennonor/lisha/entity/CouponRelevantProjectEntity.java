/*
 * Paged list of items a coupon applies to. Prices are BigDecimal so they keep exact decimal
 * values, and getIPrice formats the after-coupon price to two places.
 */
package com.zennonor.lisha.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CouponRelevantProjectEntity {
    private List<ListBean> list;
    private int pageSize;

    public List<ListBean> getList() { return list; }
    public int getPageSize() { return pageSize; }

    public static class ListBean {
        private String id;
        private String name;
        private String coverImage;
        private String distanceStr;
        private int buyFlag;
        /**
         * These three prices are returned unformatted and are null if never set.
         */
        private BigDecimal salesPrice;
        private BigDecimal activePrice;
        private BigDecimal costPrice;
        // 券后价
        private BigDecimal price;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCoverImage() { return coverImage; }
        public String getDistanceStr() { return distanceStr; }
        public int getBuyFlag() { return buyFlag; }
        public BigDecimal getSalesPrice() { return salesPrice; }
        public BigDecimal getActivePrice() { return activePrice; }
        public BigDecimal getCostPrice() { return costPrice; }

        // 券后价保留两位小数，为空时为 0.00（同 GoodsEntity）
        public String getIPrice() {
            // HALF_UP turns 12.345 into "12.35" and 12.344 into "12.34", and toPlainString keeps
            // the text out of exponent notation.
            return (price == null ? BigDecimal.ZERO : price).setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
    }
}
