/*
 * Serializable version record, so it can go whole into an Intent or Bundle; it holds name, size,
 * description, creation text, type code and link.
 */
package com.zennonor.lisha.entity;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {
    private String versionName;
    /**
     * fileSize is a long, so sizes above 2 GB fit.
     */
    private long fileSize;
    private String versionDescription;
    private String createTi;
    // 2 强制更新
    private int versionType;
    // apk 下载地址
    private String link;

    public String getVersionName() { return versionName; }
    public long getFileSize() { return fileSize; }
    public String getVersionDescription() { return versionDescription; }
    public String getCreateTi() { return createTi; }
    public int getVersionType() { return versionType; }
    public String getLink() { return link; }
}
