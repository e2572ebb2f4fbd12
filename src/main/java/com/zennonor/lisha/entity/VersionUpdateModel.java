/*
 * Carries one immutable status message about a version download.
 */
package com.zennonor.lisha.entity;

//版本下载状态
public class VersionUpdateModel {
    private final String message;

    public VersionUpdateModel(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
