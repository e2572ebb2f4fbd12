/*
 * Holds the reply to an image upload: the stored file's URL and its file id.
 */
package com.zennonor.lisha.entity;

public class UploadImageEntity {
    private String url;
    private String fileId;

    public String getUrl() { return url; }
    public String getFileId() { return fileId; }
}
