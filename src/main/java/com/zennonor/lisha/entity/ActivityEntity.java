/*
 * Read-only record of one activity offer: rules, price, sales count, stock, status and timing. No
 * setters exist, so each getter returns the field as it stands, null or 0 if never filled.
 */
package com.zennonor.lisha.entity;

public class ActivityEntity {
    private String id;
    private String name;
    private String image;
    private String zipImage;
    /**
     * Price and sales count are stored as text, not numbers.
     */
    private String price;
    private String activityRule;
    private String returnRule;
    private String salesCount;
    // 1 待上线, 2 进行中, 3 已结束
    private int status;
    /**
     * now and endTime are both long, so they can be compared directly; their unit is not fixed
     * here.
     */
    private long now;
    private long endTime;
    // 1 已购买过
    private int buyFlag;
    private int stock;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public String getZipImage() { return zipImage; }
    public String getPrice() { return price; }
    public String getActivityRule() { return activityRule; }
    public String getReturnRule() { return returnRule; }
    public String getSalesCount() { return salesCount; }
    public int getStatus() { return status; }
    public long getNow() { return now; }
    public long getEndTime() { return endTime; }
    public int getBuyFlag() { return buyFlag; }
    public int getStock() { return stock; }
}
