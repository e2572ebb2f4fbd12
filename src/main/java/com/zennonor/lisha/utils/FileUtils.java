/*
 * Builds an upload file name from the current millis and the first eight characters of a random
 * UUID, always ending in .jpg.
 */
package com.zennonor.lisha.utils;

import java.util.UUID;

public class FileUtils {

    /**
     * 上传文件名：时间戳加随机串，不会重复
     */
    public static String getFileName() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
    }
}
