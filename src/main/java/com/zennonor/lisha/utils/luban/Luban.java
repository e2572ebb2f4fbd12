/*
 * Shrinks an image file and saves the result as a new JPEG. with() binds the context whose cache
 * directory receives the output. get() decodes the image at a sample size chosen by computeSize(),
 * rotates it upright when EXIF asks for it, compresses it into a new file and returns that file.
 */
package com.zennonor.lisha.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression after Luban's rules: sample size from the long side and aspect ratio, EXIF
 * rotation applied, JPEG quality 60, written to the cache dir.
 */
public class Luban {
    private final Context context;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public File get(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and decodes no pixels, so
        // computeSize() sees the full width and height.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Example: a 3000x4000 photo has scale 0.75 and long side 4000, so the sample size is 2
        // and the decode is about 1500x2000.
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or missing file makes decodeFile return null instead of throwing, so the
        // failure is turned into an IOException here.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        degree = degree == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : degree == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : degree == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        // The random int is added to the millis as a number before ".jpg" is appended: millis 5000
        // plus 42 gives 5042.jpg.
        File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        }
        // Recycled only after the stream has closed; from then on the returned file holds the only
        // copy of the result.
        bitmap.recycle();
        return out;
    }

    private static int computeSize(int width, int height) {
        // Odd sides are rounded up to even before the ratio is taken.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            }
            // A long side of 10240 or more divides by 1280, so 12800 gives 10.
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        // This reduces to ceil(shortSide / 1280): 2000x6000 has scale about 0.333 and gives
        // ceil(6000 / 3840) = 2.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
