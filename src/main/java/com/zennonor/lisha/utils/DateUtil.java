/*
 * Date and time helpers built on Calendar and SimpleDateFormat: pattern constants, current date
 * fields, formatting and parsing, day arithmetic and time until the next midnight. The
 * current-field getters, getDateByYMD and ConVeraTime share one static Calendar, and the getters
 * reset it to the current time before reading. The other methods create a new Calendar on each
 * call.
 */
package com.zennonor.lisha.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * A shared mutable instance. getDateByYMD sets only year, month and day, so its time of day is
     * whatever the previous caller left in the calendar.
     */
    private static final Calendar calendar = Calendar.getInstance();

    private DateUtil() {

    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * 当前时间秒
     */
    public static long getSecond() {

        calendar.setTimeInMillis(System.currentTimeMillis());
        // Returns the seconds field of the current time, from 0 to 59, not seconds since the
        // epoch.
        return calendar.get(Calendar.SECOND);
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 当前月份
     */
    public static int getMonth() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so March reads as 2 and is returned as 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 当前是本月的第几天
     */
    public static  int getDayofMonth(){
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * yyyyMMddHHmmssSSS
     */
    public static final String DEFAULT_DATETIME_FORMAT2 = "yyyyMMddHHmmssSSS";

    /**
     * MM月dd日 HH:mm
     */
    public static final String DEFAULT_DATETIME_FORMAT3 = "MM月dd日 HH:mm";


    /**
     * yyyy年
     */
    public static final String DEFAULT_DATETIME_FORMAT4 = "yyyy年";

    /**
     * yyyy年MM月dd日 (用于显示)
     */
    public static final String DEFAULT_DATETIME_FORMAT5 = "yyyy年MM月dd日";

    /**
     * yyyy年MM月 (用于显示)
     */
    public static final String DEFAULT_DATETIME_FORMAT6 = "yyyy年MM月";
    /**
     * MM-dd
     */
    public static final String DEFAULT_DATETIME_FORMAT7 = "MM-dd";
    /**
     * yyyy.MM.dd
     */
    public static final String DEFAULT_DATETIME_FORMAT8 = "yyyy.MM.dd";
    /**
     * yyyyMMdd
     */
    public static final String DEFAULT_DATETIME_FORMAT9 = "yyyyMMdd";

    /**
     * yyyy_MM_dd_HH_mm_ss
     */
    public static final String DEFAULT_DATETIME_FORMAT10 = "yyyy_MM_dd_HH_mm_ss";

    /**
     * HH:mm:ss
     */
    public static final String DEFAULT_DATETIME_FORMAT11 = "HH:mm:ss";

    /**
     * yyyy-MM-dd HH:mm
     */
    public static final String DEFAULT_DATETIME_FORMAT12 = "yyyy-MM-dd HH:mm";


    /**
     * HH:mm
     */
    public static final String DEFAULT_DATETIME_FORMAT13 = "HH:mm";

    /**
     * MM/dd HH:mm:ss
     */
    public static final String DEFAULT_DATETIME_FORMAT14 = "MM/dd HH:mm:ss";
    /**
     * yyyy/MM
     */
    public static final String DEFAULT_DATETIME_FORMAT15 = "yyyy/MM";
    /**
     * "yyyy-MM-dd HH:mm"
     */
    public static final String DEFAULT_DATETIME_FORMAT16 = "yyyy-MM-dd HH:mm";


    /**
     * Alias of the year-month display pattern yyyy年MM月.
     */
    public static final String MONTH_DATE_FORMAT = DEFAULT_DATETIME_FORMAT6;


    /**
     * 当前时间
     */
    public static Date getNow() {
        return Calendar.getInstance().getTime();
    }

    public static String getDate() {
        return getDateTime(DEFAULT_DATE_FORMAT);
    }

    public static String getDateTime(String pattern) {
        return getDateTime(Calendar.getInstance().getTime(), pattern);
    }


    public static Date getDateByYMD(int year, int month, int date) {

        // The month uses Calendar's zero-based numbering, so 0 is January and 11 is December.
        // Out-of-range values roll over because the default Calendar is lenient.
        calendar.set(year, month, date);
        return calendar.getTime();

    }


    public static String getDateTime(Date date, String pattern) {

        SimpleDateFormat sdf;

        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss, and formatting always uses
        // the Chinese locale.
        if (pattern == null || "".equals(pattern)) {
            sdf = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT, Locale.CHINA);
        } else {
            sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        }

        return sdf.format(date);
    }

    /**
     * yyyy.MM.dd HH:mm:ss
     */
    public static final String DEVICE_DATETIME_FORMAT = "yyyy.MM.dd HH:mm:ss";


    public static String ConVeraTime(long ms) {
        // Defaults to the yyyy.MM.dd pattern, so the time of day is dropped.
        return ConVeraTime(ms, DEFAULT_DATETIME_FORMAT8);
    }

    /**
     * ms转String，type为空时默认"yyyy-MM-dd HH:mm:ss"
     */
    public static String ConVeraTime(long ms, String type) {
        // Uses the shared calendar to turn epoch milliseconds into a Date before formatting.
        calendar.setTimeInMillis(ms);
        return getDateTime(calendar.getTime(), type);
    }


    /**
     * yyyy-MM-dd
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";


    /**
     * String 到 Date时间转换的指定格式
     */
    public static Date parseDate(String datestr, String pattern) {
        // Null or empty input returns null. A null or empty pattern means yyyy-MM-dd, and
        // unparseable text returns null after the stack trace is printed.
        if (TextUtils.isEmpty(datestr)) {
            return null;
        }

        if (pattern == null || "".equals(pattern)) {
            pattern = DEFAULT_DATE_FORMAT;
        }
        try {
            // Unlike getDateTime, parsing uses the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * date 之后第 day 天的日期
     */
    public static Date getEvaluateEndDay(Date date, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding to DAY_OF_YEAR relies on the lenient Calendar to roll into the next year. In a
        // 365-day year, day 364 plus 5 gives day 4 of the following year, and a negative day moves
        // backwards.
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + day);
        return c.getTime();
    }

    /*** 获取相差天数
     * @param d1  开始时间
     * @param d2  结束时间
     */
    public static int differentDays(Date d1, Date d2) {
        // Integer division truncates toward zero, so dates 36 hours apart give 1, and d2 before d1
        // gives a negative count.
        int days = (int) ((d2.getTime() - d1.getTime()) / (1000 * 3600 * 24));
        return days;
    }


    /**
     * 获取明天零点的时间戳
     */
    public static long getNextTime() {
        Calendar instance =  Calendar.getInstance();
        instance.add(Calendar.DATE, 1);
        // Hour, minute and second are zeroed after moving one day forward; milliseconds keep their
        // current value.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        Date time = instance.getTime();
        return time.getTime();
    }

    /**
     * 距明天零点的秒数
     */
    public static int getDiffSecTime() {
        Calendar instance =  Calendar.getInstance();
        Date date = instance.getTime();
        long nextTime = getNextTime();
        // The difference to the next midnight in whole seconds, for example about 3600 at 23:00.
        int time = (int) ((nextTime-date.getTime()) /1000);
        return time;
    }
}
