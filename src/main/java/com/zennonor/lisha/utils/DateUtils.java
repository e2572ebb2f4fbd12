/*
 * Formats a Date with the given SimpleDateFormat pattern in the device's default locale, creating
 * a new formatter on each call.
 */
package com.zennonor.lisha.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String getFormatDate(Date currentTime,  String pattern )
    {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String dateString = formatter.format(currentTime);
        return dateString;
    }


}
