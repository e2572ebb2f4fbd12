/*
 * Saves a bitmap as a JPEG on shared storage, returns a Uri for it and registers it with the
 * gallery, and also converts bitmaps to PNG bytes. In saveBitmap, the steps run in order: find the
 * storage root, write the file, build its Uri with toUri, then hand the file to updatePhotoAlbum.
 * On Android 10 and later, updatePhotoAlbum copies the file into MediaStore with writeIntoOut;
 * older versions ask the media scanner to index it.
 */
package com.zennonor.lisha.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Objects;

public class BitmapUtil {

    public static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File path;
        File file = context.getExternalFilesDir(null);
        // 向上查找，直到路径中不再包含 /Android
        do {
            // For example, /storage/emulated/0/Android/data/<package>/files climbs to
            // /storage/emulated/0, the first parent whose path lacks "/Android". The null checks
            // throw if external storage is unavailable or the root is passed.
            Objects.requireNonNull(file);
            file = file.getParentFile();
            Objects.requireNonNull(file);
        } while (file.getAbsolutePath().contains("/Android"));
        Objects.requireNonNull(file);
        Log.e("路径：", file.getAbsolutePath());
        path = new File(file.getAbsolutePath() + File.separator + "LsPic");
        if (!path.exists()) {
            path.mkdirs();
        }

        // The millisecond timestamp gives each save a new name, unless two saves fall in the same
        // millisecond.
        File files = new File(path, "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(files);
            boolean compress;
            try {
                // JPEG quality is 90. compress returns false instead of throwing when encoding
                // fails, and the stream is closed in finally before that flag is checked.
                compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                if (compress) {
                    outputStream.flush();
                }
            } finally {
                outputStream.close();
            }
            if (!compress) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                return null;
            }

            // The Uri points to the saved file, not to the gallery copy that updatePhotoAlbum
            // creates on Android 10 and later.
            Uri getUri = toUri(context, files.getPath());
            updatePhotoAlbum(context, files);
            return getUri;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    public static Uri toUri(Context context, String filepath) {
        if (Build.VERSION.SDK_INT >= 24) {
            String packname = context.getApplicationInfo().packageName;

            Uri uriForFile = FileProvider.getUriForFile(context, packname + ".fileProvider", new File(filepath));
            return uriForFile;
        } else {
            return Uri.fromFile(new File(filepath));

        }
    }

    /**
     * 向相册更新图片列表
     */
    public static void updatePhotoAlbum(Context mContext, File file) {
        /**
         * 安卓10及以上
         */
        if (Build.VERSION.SDK_INT >= 29) {
            // A new MediaStore row under DCIM is created with the file's name and a MIME type
            // taken from its extension, and then the file's bytes are copied into that row. The
            // gallery therefore holds a copy while the original stays in place; if the insert
            // fails, nothing is added.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(file));
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);

            ContentResolver resolver = mContext.getContentResolver();

            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri == null) {
                return;
            }

            try {
                OutputStream os = resolver.openOutputStream(insertUri);
                FileInputStream fis = new FileInputStream(file);

                writeIntoOut(fis, os);

                //关闭流
                fis.close();
                os.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Older versions index the file where it lies; the completion callback does nothing.
            MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                    new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        }
    }

    public static void writeIntoOut(InputStream is, OutputStream os) {

        // Copies in 10 KB chunks until read reports end of stream. Both streams are flushed and
        // closed in finally, so they are closed on return even after an I/O error.
        byte[] buffer = new byte[1024 * 10];
        try {
            int length = is.read(buffer);
            while (length > 0) {
                os.write(buffer, 0, length);
                length = is.read(buffer);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                os.flush();
                is.close();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bitmap转换成PNG格式的byte[]
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // For PNG, Bitmap.compress ignores the quality value because the format is lossless, so
        // this method and bitmap2Bytes2 produce the same bytes.
        bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream.close has no effect, so toByteArray still returns the written
        // data.
        return baos.toByteArray();
    }

    /**
     * Bitmap转换成PNG格式的byte[]，质量100
     */
    public static byte[] bitmap2Bytes2(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public static String getMimeType(File file) {
        // The type is looked up from the file-name extension, so "photo_1.jpg" gives "image/jpeg";
        // an unknown extension gives null.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }


}
