/*
 * Converts dp to pixels and reads the screen width and the status bar height from display
 * resources.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.content.res.Resources;

import com.zennonor.lisha.MainApp;

public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = MainApp.getInstance().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the system dimension by name and returns 0 if it does not exist.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
