/*
 * Builds styled CharSequences for money, highlighted substrings and clickable colored ranges, and
 * checks or trims number, phone and password strings.
 */
package com.zennonor.lisha.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.common.TextColorChange;
import com.zennonor.lisha.common.TextColorRegionalClickListener;

public class StringUtils {

    /**
     * 金额：货币符号后的数字用 sizeSp 显示
     */
    public static CharSequence getShowMoney(Context context, String text, int sizeSp) {
        int start = 0;
        // Skips leading non-digits, e.g. "¥12.5" gives start 1, so the currency symbol keeps its
        // default size.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        return getShowTextSize(context, text, start, text.length(), sizeSp);
    }

    /**
     * [start, end) 用 size (sp) 显示
     */
    public static CharSequence getShowTextSize(Context context, String text, int start, int end, int size) {
        SpannableString span = new SpannableString(text);
        // end is clamped to the text length. The true flag scales size by display density.
        span.setSpan(new AbsoluteSizeSpan(size, true), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * full 中的 part 用 color 和 sizeSp 显示
     */
    public static CharSequence getDetailTextColor(Context context, String full, String part, int color, float sizeSp) {
        SpannableString span = new SpannableString(full);
        // A null or missing part leaves the text unstyled; only the first occurrence is styled.
        int start = part == null ? -1 : full.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size is truncated to int, e.g. 14.8 becomes 14.
            span.setSpan(new AbsoluteSizeSpan((int) sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 各区间以 colorRes 着色并可点击，点击时回调区间下标
     */
    public static SpannableStringBuilder getSpannable(String text, int colorRes, TextColorRegionalClickListener listener,
                                                      TextColorChange... ranges) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The color is resolved once from the application context and shared by all ranges.
        int color = ContextCompat.getColor(MainApp.getInstance(), colorRes);
        for (int i = 0; i < ranges.length; i++) {
            // Each span captures its own index, so a click reports which range was hit.
            final int index = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.click(index);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    // Regions are drawn in the color without an underline. Clicks arrive only if
                    // the TextView uses a LinkMovementMethod.
                    ds.setUnderlineText(false);
                }
            }, ranges[i].getStart(), ranges[i].getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 去掉小数末尾的 0：12.50 -> 12.5，12.00 -> 12
     */
    public static String removeZero(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        // Strips trailing zeros, then a trailing dot: "100.0" becomes "100." and then "100". The
        // dot check above keeps "100" from becoming "1".
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static boolean isPhone(String phone) {
        // Exactly 11 digits starting with 1; spaces or a country prefix fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 密码须同时含字母和数字，且只由字母数字组成
     */
    public static boolean checkPwd(String pwd) {
        // Same rule as isLetterDigit.
        return isLetterDigit(pwd);
    }

    public static boolean isLetterDigit(String text) {
        // The lookaheads require at least one digit and one letter, and the body allows only ASCII
        // letters and digits: "abc123" passes, while "abcdef" and "abc_12" fail.
        return text != null && text.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$");
    }
}
