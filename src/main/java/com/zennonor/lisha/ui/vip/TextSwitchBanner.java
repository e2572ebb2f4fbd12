/*
 * Rotates a list of strings through a TextSwitcher, showing each one for a fixed interval with
 * fade animations. The constructor installs a view factory for the switcher's child TextViews and
 * a click listener that reports the list and the current index. update replaces the list and shows
 * the first item at once. When there are two or more items, it starts mNext on a main-thread
 * Handler. mNext advances mPosition modulo the size and posts itself again, until update or
 * onDestroy removes it.
 */
package com.zennonor.lisha.ui.vip;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字轮播: 在 TextSwitcher 中按时间轮换显示列表中的文字
 */
public class TextSwitchBanner {
    /**
     * Milliseconds between switches, and also the delay before the first one.
     */
    private static final long INTERVAL = 3000;
    private final TextSwitcher mTextSwitcher;
    /**
     * Bound to the main looper, so mNext runs on the UI thread. update touches the switcher
     * directly and needs the UI thread too.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mData = new ArrayList<>();
    /**
     * Index into mData of the text on screen; the click listener passes it on.
     */
    private int mPosition;
    private OnItemClickLitener mOnItemClickLitener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 items the index goes 0, 1, 2, 0. mNext is posted only when the
            // size is above 1, so the modulo never divides by zero.
            mPosition = (mPosition + 1) % mData.size();
            mTextSwitcher.setText(mData.get(mPosition));
            // Posting itself again keeps the loop going until removeCallbacks.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public TextSwitchBanner(Context context, TextSwitcher textSwitcher) {
        mTextSwitcher = textSwitcher;
        // The switcher calls this factory to create its two child views, which setText and
        // setCurrentText then fill.
        textSwitcher.setFactory(() -> {
            TextView tv = new TextView(context);
            tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(13);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            return tv;
        });
        textSwitcher.setInAnimation(context, android.R.anim.fade_in);
        textSwitcher.setOutAnimation(context, android.R.anim.fade_out);
        textSwitcher.setOnClickListener(v -> {
            // Taps are ignored when there is no listener or nothing to show.
            if (mOnItemClickLitener != null && !mData.isEmpty()) {
                mOnItemClickLitener.onClick(mData, mPosition);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    public void update(List<String> data) {
        // Cancelled before the data changes, so a pending tick never runs against an emptied list
        // or a stale index.
        mHandler.removeCallbacks(mNext);
        mData.clear();
        if (data != null) {
            // The items are copied into mData, so later changes to the caller's list do not reach
            // the banner. Null counts as empty.
            mData.addAll(data);
        }
        mPosition = 0;
        if (mData.isEmpty()) {
            return;
        }
        // setCurrentText swaps the text without the fade that setText plays.
        mTextSwitcher.setCurrentText(mData.get(0));
        // A single item stays on screen with no timer.
        if (mData.size() > 1) {
            mHandler.postDelayed(mNext, INTERVAL);
        }
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mNext);
    }

    public interface OnItemClickLitener {
        void onClick(List<String> list, int position);
    }
}
