/*
 * Shows a drawable through an image matrix built from two parts. A base matrix fits the drawable
 * to the view. A supplementary matrix accumulates pinch zoom, double-tap zoom, drags and fling
 * steps on top of it. Every change to the supplementary matrix ends in applyMatrix, which clamps
 * the result against the view bounds, recomputes the combined draw matrix and installs it. Touch
 * events feed a scale detector and a gesture detector. A fling runs in an OverScroller whose
 * position computeScroll reads back frame by frame.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for full-screen viewing: the image is fitted to the view, and can then be pinched
 * (1x to 4x), dragged, flung and double-tapped (2x / back to fit). A single tap still reaches the
 * OnClickListener. Each new drawable starts fitted again. While the image is at its fit size, or
 * at a side edge, sideways drags are left to a paging parent.
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * Zoom limits are relative to the fitted size, because the scale is read from the
     * supplementary matrix alone.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    /**
     * The fit-to-view transform. resetMatrix rebuilds it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan on top of the base. Its X scale is the current zoom level.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * The base matrix followed by the supplementary one. Every getDisplayRect call refreshes it,
     * and applyMatrix hands it to setImageMatrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused as the result of getDisplayRect, so each caller must read it before the next call
     * overwrites it.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    /**
     * The last scroller position already applied, so computeScroll translates only by the step
     * since then.
     */
    private int mLastFlingX;
    private int mLastFlingY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the MATRIX scale type, the ImageView draws using only the matrix given to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScroller = new OverScroller(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports a factor per event. Multiplying it into the current zoom
                // and clamping in zoomTo keeps the level within 1 to 4 around the fingers' focus
                // point.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap window has passed, so a double tap never
                // also counts as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above fit returns to 1x. At fit, the image goes to 2x around the tapped
                // point.
                zoomTo(getScale() > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the new one, so the
                // image moves by their negation.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                RectF rect = getDisplayRect();
                // The 1 px slack absorbs float rounding. Dragging right (negative distanceX) with
                // the left edge already visible, or left with the right edge visible, means the
                // image cannot move further that way.
                boolean atEdge = rect.left >= -1 && distanceX < 0 || rect.right <= getWidth() + 1 && distanceX > 0;
                // Only a mostly horizontal drag at an edge, outside a pinch, lets the parent
                // intercept again, so a paging parent can take over on the next move.
                if (getParent() != null && !mScaleDetector.isInProgress() && atEdge
                        && Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Float velocities are truncated to whole pixels per second for the scroller.
                fling((int) velocityX, (int) velocityY);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize changes the fit rectangle, so zoom and pan are dropped here as well.
        resetMatrix();
    }

    /**
     * Fits the drawable inside the view, centred, and drops any zoom or pan.
     */
    private void resetMatrix() {
        // setImageDrawable runs inside the ImageView constructor, before the fields exist.
        if (mScroller == null) {
            return;
        }
        // Stops a running fling so that computeScroll does not keep panning the freshly fitted
        // image.
        mScroller.forceFinished(true);
        mSuppMatrix.reset();
        Drawable drawable = getDrawable();
        // While there is nothing to measure yet, an identity base is used. A later resize or a new
        // drawable calls this method again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mBaseMatrix.reset();
        } else {
            // CENTER keeps the aspect ratio. For example, a 1000x500 image in a 500x500 view
            // becomes 500x250, placed 125 px from the top.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only equal X and Y factors are ever posted, and translations leave this entry unchanged,
        // so the X scale stands for the zoom.
        return mValues[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        // Posting target divided by current rescales the whole accumulated matrix. For example, at
        // zoom 3 a request for 6 is clamped to 4, and 4/3 is posted.
        float factor = target / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        // applyMatrix relies on this rebuild to get the draw matrix after its final translate.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (drawable == null) {
            mDisplayRect.setEmpty();
        } else {
            mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mDisplayRect);
        }
        return mDisplayRect;
    }

    /**
     * Keeps the image covering the view where it is larger than it, and centred where smaller.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // When the image is narrower than the view, it is centred. For example, a 500 px view
            // and a 300 px image at left 40 give dx = 100 - 40 = 60.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
        // Called again so that the draw matrix includes the correcting translation before it is
        // installed.
        getDisplayRect();
        setImageMatrix(mDrawMatrix);
    }

    private void fling(int velocityX, int velocityY) {
        RectF rect = getDisplayRect();
        // Scroller coordinates measure how far the view's top-left lies inside the image. Moving
        // the content right therefore lowers X.
        int startX = Math.round(-rect.left);
        int startY = Math.round(-rect.top);
        // Bounds run from 0 to the overflow, widened to include the current position. On an axis
        // where the image is smaller than the view, min and max both equal the start, so the fling
        // does not move it.
        int maxX = Math.max(startX, Math.round(rect.width() - getWidth()));
        int maxY = Math.max(startY, Math.round(rect.height() - getHeight()));
        int minX = Math.min(startX, 0);
        int minY = Math.min(startY, 0);
        mLastFlingX = startX;
        mLastFlingY = startY;
        // Velocities are negated because a rightward fling moves the content right, which is
        // toward a smaller scroller X.
        mScroller.fling(startX, startY, -velocityX, -velocityY, minX, maxX, minY, maxY);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller != null && mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            // The step is applied as a delta from the last position read. applyMatrix then clamps
            // it at the edges.
            mSuppMatrix.postTranslate(mLastFlingX - x, mLastFlingY - y);
            mLastFlingX = x;
            mLastFlingY = y;
            applyMatrix();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling.
            mScroller.forceFinished(true);
            if (getParent() != null) {
                // While zoomed, the parent is kept from intercepting so that drags pan the image.
                // onScroll may release this at an edge.
                getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // A second finger always locks the parent out, so a pinch is not taken as a swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view. Clicks reach the
        // listener through onSingleTapConfirmed instead of the base class.
        return true;
    }
}
