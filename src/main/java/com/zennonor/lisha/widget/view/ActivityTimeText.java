/*
 * Shows a live countdown to a deadline in a TextView, driven by an Android CountDownTimer that
 * ticks once per second. startKillTime computes the remaining milliseconds and replaces any timer
 * already running. The timer's callbacks rewrite the text on each tick and set "活动结束" when time
 * runs out, and cancelTime stops the timer early.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennonor.lisha.R;

import java.text.NumberFormat;

public class ActivityTimeText extends AppCompatTextView {
    private static final String TAG = "ActivityTimeText";
    private CountDownTimer mCountDownTimer;

    /**
     * Formats each time field; startKillTime sets a two-digit minimum, so 5 is shown as "05".
     */
    private NumberFormat nf = NumberFormat.getInstance();

    public ActivityTimeText(Context context) {
        super(context);
    }

    public ActivityTimeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityTimeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * endTime and startTime are server timestamps in milliseconds (deadline and "now"), the latter
     * read when SystemClock.elapsedRealtime() equalled elapsedRealtime. The time passed since then
     * is subtracted too. A non-positive count makes CountDownTimer call onFinish at start.
     */
    public void startKillTime(final long endTime, final long startTime, long elapsedRealtime) {

        nf.setMinimumIntegerDigits(2);
        // Example: endTime 100000, startTime 40000 and 5000 ms of elapsed realtime since the start
        // was read give 100000 - 40000 - 5000 = 55000 ms.
        long count = endTime - startTime - (SystemClock.elapsedRealtime() - elapsedRealtime);

        // Cancelling first keeps a single timer writing to this view when the countdown is
        // restarted.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        mCountDownTimer = new CountDownTimer(count, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                final long leftSecond = millisUntilFinished;
                // Splits the remaining milliseconds into fields: 90061000 gives day 1, hour 25 -
                // 24 = 1, min 1501 - 1440 - 60 = 1, s 90061 - 86400 - 3600 - 60 = 1.
                final long day = leftSecond / (24 * 60 * 60 * 1000);
                final long hour = (leftSecond / (60 * 60 * 1000) - day * 24);
                final long min = ((leftSecond / (60 * 1000)) - day * 24 * 60 - hour * 60);
                final long s = (leftSecond / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // From one full day upward the seconds are dropped and days, hours and minutes are
                // shown; below that, hours, minutes and seconds are shown.
                if (day >= 1) {
                    setText(getContext().getString(R.string.string_limit_time_3, nf.format(day), nf.format(hour), nf.format(min)));
                } else {
                    setText(getContext().getString(R.string.string_limit_time_4, nf.format(hour), nf.format(min), nf.format(s)));

                }
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: ");
                setText("活动结束");
                invalidate();
            }
        };
        mCountDownTimer.start();
    }

    public void cancelTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        Log.i(TAG, "onAttachedToWindow: ");
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.i(TAG, "onDetachedFromWindow: ");
        super.onDetachedFromWindow();
    }
}
