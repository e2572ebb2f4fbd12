/*
 * Puts plain text on the system clipboard under the label "text", replacing the current primary
 * clip.
 */
package com.zennonor.lisha.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class LsUtil {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
