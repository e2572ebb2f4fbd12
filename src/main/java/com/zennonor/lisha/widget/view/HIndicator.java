/*
 * Draws a pill-shaped track with a thumb that mirrors a RecyclerView's horizontal scroll state.
 * bindRecyclerView registers a scroll listener and takes an immediate reading. Each reading stores
 * a size ratio and a progress fraction, then requests a redraw. onDraw turns those two numbers
 * into the thumb's width and left edge.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator for a RecyclerView: a rounded track with a thumb whose length is the
 * visible share of the content and whose position follows the scroll offset.
 */
public class HIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb width as a share of the track, between 0 and 1. It stays 1 until a list has been
     * read.
     */
    private float mRatio = 1f;
    /**
     * The scroll position as a fraction of the scrollable distance, where 0 is the start.
     */
    private float mProgress;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            update(recyclerView);
        }
    };

    public HIndicator(Context context) {
        super(context);
    }

    public HIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // Re-binding the same list must not stack listeners.
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.addOnScrollListener(mScrollListener);
        update(recyclerView);
    }

    private void update(RecyclerView recyclerView) {
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int offset = recyclerView.computeHorizontalScrollOffset();
        mRatio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
        // For example, range 1000, extent 250 and offset 375 give a ratio of 0.25 and a progress
        // of 375 / 750 = 0.5. When range is not above extent, nothing can scroll, so progress is 0
        // and no division by zero occurs.
        mProgress = range > extent ? (float) offset / (range - extent) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        mPaint.setColor(Color.parseColor("#FFEAF1FE"));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaint);
        float thumb = width * mRatio;
        // The thumb travels across the track width minus its own width. On a 400 px view with
        // ratio 0.25 and progress 0.5, the thumb is 100 px wide and starts at 150 px.
        float left = (width - thumb) * mProgress;
        mPaint.setColor(Color.parseColor("#FF3B3C"));
        canvas.drawRoundRect(left, 0, left + thumb, height, radius, radius, mPaint);
    }
}
