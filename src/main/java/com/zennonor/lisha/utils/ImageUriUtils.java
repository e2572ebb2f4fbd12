/*
 * Turns an image Uri into a filesystem path, or null when none is found.
 */
package com.zennonor.lisha.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUriUtils {

    /**
     * file:// gives its path; content:// is looked up in the media store's DATA column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file URI gives its path directly, without going through the content resolver.
            return uri.getPath();
        }
        String path = null;
        // The query may return null; try-with-resources accepts a null cursor and closes a real
        // one.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Returns null when there is no row. It throws if the provider has no DATA column.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return path;
    }
}
