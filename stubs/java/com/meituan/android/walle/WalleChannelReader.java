// Stand-in for Walle's channel reader: this build writes no channel into the APK, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
