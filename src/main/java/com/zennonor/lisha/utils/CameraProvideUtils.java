package com.zennonor.lisha.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用于相机拍照图URI获取
 */
public class CameraProvideUtils {

    /**
     * 在android10 中，需要使用ContentResolver插入，来获取Uri
     */
    public static Uri createUri(Context mContext, File photoFile) {
        Uri photoUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, the returned Uri names a new MediaStore image in DCIM, not
            // photoFile itself. Only the file's name is used, and the insert may return null.
            photoUri = newCreateUri(mContext, photoFile);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packName = mContext.getPackageName();
            photoUri = FileProvider.getUriForFile(mContext, packName + ".fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        return photoUri;
    }

    /**
     * 根据android10的操作，新建uri插入到数据库
     */
    public static Uri newCreateUri(Context mContext, File photoFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoFile.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            // The DATA column branch runs only when newCreateUri is called directly below Android
            // 10, because createUri sends only Android 10 and later here.
            values.put(MediaStore.Images.ImageColumns.DATA, photoFile.getPath());
        }
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }


    /**
     * 通过uri获取路径
     */
    public static String getFilePathByUri_BELOWAPI11(Uri uri, Context context) {
        String path = null;
        // 只处理 content:// 开头的uri
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver()
                    .query(uri, projection, null, null,
                            null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

}
