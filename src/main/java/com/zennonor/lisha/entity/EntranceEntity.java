/*
 * Read-only entry record with an int id and two image references, a thumbnail and a main image.
 */
package com.zennonor.lisha.entity;

//邀请活动入口，MMKV "EntranceEntity"
public class EntranceEntity {
    private int id;
    private String thumbnail;
    private String mainImg;

    public int getId() { return id; }
    public String getThumbnail() { return thumbnail; }
    public String getMainImg() { return mainImg; }
}
