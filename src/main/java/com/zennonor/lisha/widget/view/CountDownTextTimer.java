/*
 * Counts down 60 seconds in one-second ticks, writing the remaining seconds followed by "秒" into a
 * TextView and, on finish, re-enabling it with the text "重新获取".
 */
package com.zennonor.lisha.widget.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CountDownTextTimer extends CountDownTimer {
    /**
     * Held weakly so a running timer does not keep the view reachable; once it is collected, both
     * callbacks do nothing.
     */
    private WeakReference<TextView> weakReference;

    public CountDownTextTimer(TextView mTextView) {
        super(60000, 1000);
        weakReference = new WeakReference<>(mTextView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (weakReference.get() != null) {
            weakReference.get().setText((millisUntilFinished / 1000) + "秒");
        }
    }

    @Override
    public void onFinish() {
        if (weakReference.get() != null) {
            weakReference.get().setEnabled(true);
            weakReference.get().setText("重新获取");
        }
    }
}
