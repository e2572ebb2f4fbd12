/*
 * Shows a toast with the given text for the long or short duration, using MainApp.getInstance() as
 * the context.
 */
package com.zennonor.lisha.utils;

import android.widget.Toast;

import com.zennonor.lisha.MainApp;

public class ToastUtil {

    public static void showLong(String msg) {
        Toast.makeText(MainApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(String msg) {
        Toast.makeText(MainApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
