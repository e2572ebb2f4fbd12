/*
 * Holds only the URL string of an uploaded file.
 */
package com.zennonor.lisha.entity;

public class FileUploadEntity {
    private String url;

    public String getUrl() { return url; }
}
