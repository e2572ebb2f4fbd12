/*
 * Banner widget that wraps a ViewPager and a row of dot indicators, with optional timed
 * auto-advance. Callers set an adapter, build as many dots as there are real items with
 * setmSideBuffer, and start the loop with setInfiniteLoop. Page selection highlights the dot at
 * the page index modulo the dot count, so it fits adapters with a huge page count. A Handler
 * runnable advances one page and reposts itself; touching the pager clears pending posts, and
 * releasing it, reattaching the view or detaching it restarts or stops the timer.
 */
package com.zennonor.lisha.widget.bannerview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zennonor.lisha.R;

public class ViewPageAdvSlider extends FrameLayout {

    private static final String TAG = "ViewPageAdvSlider";
    private Context mContext;
    private ViewPager viewPager;
    private LinearLayout dotGroup;
    private int lastPosition;
    /**
     * Delay in milliseconds between auto-advances, used when rescheduling after touch and
     * reattach; setInfiniteLoop replaces the default.
     */
    private int time = 5000;
    /**
     * Stays null until setInfiniteLoop turns the loop on, which is why every scheduling path
     * checks it.
     */
    private Handler mHandler;
    private boolean isLoop = false;
    private Runnable mRunnable;

    public ViewPageAdvSlider(Context context) {
        this(context, null);
    }

    public ViewPageAdvSlider(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewPageAdvSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // attachToRoot true makes the inflated layout a child of this frame, so the pager and dot
        // row are found under it.
        View view = LayoutInflater.from(context).inflate(R.layout.lay_viewpage_slider, this, true);
        viewPager = view.findViewById(R.id.viewPagerAdv);
        dotGroup = view.findViewById(R.id.groupDot);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With no dots built yet there is nothing to highlight.
                if (dotGroup == null) {
                    return;
                }
                int childCount = dotGroup.getChildCount();
                if (childCount <= 0) {
                    return;
                }
                // Example: with 3 dots, page 1000 selects dot 1000 % 3 = 1.
                int current = position % childCount;
                for (int i = 0; i < childCount; i++) {
                    if (i == current) {
                        dotGroup.getChildAt(current).setSelected(true);
                    } else {
                        dotGroup.getChildAt(i).setSelected(false);
                    }
                }
            }
        });
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Dropping every pending post stops auto-advance from moving the page
                        // while a finger is on it.
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        break;

                    // Up, cancel and other actions restart the full delay; removing the runnable
                    // first keeps a single post queued.
                    default:
                        if (mHandler != null && isLoop && mRunnable != null) {
                            mHandler.removeCallbacks(mRunnable);
                            mHandler.postDelayed(mRunnable, time);
                        }
                        break;
                }

                // Returning false leaves the event to the ViewPager so swiping still works.
                return false;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // A null adapter is ignored and the current one stays.
        if (adapter == null) return;
        viewPager.setAdapter(adapter);
    }

    public void update() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds countDot indicators with the first one selected; a count of 0 leaves the existing
     * dots untouched.
     */
    public ViewPageAdvSlider setmSideBuffer(int countDot) {
        if (countDot == 0) return this;
        // Clearing first keeps repeated calls from stacking dots.
        dotGroup.removeAllViews();
        for (int i = 0; i < countDot; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.dot_selector);
            int dimen = getResources().getDimensionPixelSize(R.dimen.d6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
            if (i > 0) {
                // Only dots after the first get a left margin, giving even spacing between them.
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.d4);
                imageView.setSelected(false);
            } else {
                imageView.setSelected(true);
            }
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.d4);
            imageView.setLayoutParams(params);
            dotGroup.addView(imageView);
        }
        return this;
    }

    public void setInfiniteLoop(boolean isLoop, final int time) {
        // This method only turns the loop on; passing false returns without changing anything.
        if (!isLoop) return;
        this.isLoop = isLoop;
        this.time = time;
        // The handler and runnable are built once; the runnable reposts with the time captured on
        // that first call, while later calls only change the field used by touch and attach
        // rescheduling.
        if (mHandler == null) {
            // The no-argument Handler binds to the calling thread's looper, so this has to run on
            // the UI thread to move the pager.
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    loop();
                    mHandler.postDelayed(this, time);
                }
            };
            // The first advance happens one full interval after starting.
            mHandler.postDelayed(mRunnable, time);
        }
    }

    private void loop() {
        if (viewPager == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Always moves forward one page with animation; with an Integer.MAX_VALUE page count this
        // keeps going without wrapping back to zero.
        viewPager.setCurrentItem(current + 1, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached banner (recycled row, restored fragment view) resumes its loop.
        if (mHandler != null && isLoop && mRunnable != null) {
            // Clearing first leaves exactly one pending run after reattach.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(mRunnable, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the loop stops; pages and dots stay for a later reattach.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
