/*
 * Names a JPEG file for camera output in the app's external pictures directory, after the current
 * millis.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PicSelectFileUtils {

    /**
     * 拍照输出文件（应用私有的图片目录）
     */
    public static File createCameraFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only the directory is created here; the file itself is left for the camera to write.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
