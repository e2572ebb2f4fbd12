/*
 * Item decoration that reserves room after each item except the last in getItemOffsets and paints
 * the divider drawable in that room in onDraw. Both methods go through hasDivider and getSize, so
 * the reserved gap and the painted band have the same size and position.
 */
package com.zennonor.lisha.widget.layoutmanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;

/**
 * Draws the divider drawable between the items of a linear list (none after the last one). A
 * vertical list uses the drawable's height as the gap; a horizontal list its width, or its
 * height as well when setOneHeight(true).
 */
public class InDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mOrientation;
    private boolean isOneHeight;

    public InDividerItemDecoration(Context context) {
        // Defaults to a vertical list with shape_devider_line_height1.
        this(context, RecyclerView.VERTICAL, R.drawable.shape_devider_line_height1);
    }

    public InDividerItemDecoration(Context context, int orientation, @DrawableRes int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
    }

    public void setOneHeight(boolean oneHeight) {
        isOneHeight = oneHeight;
    }

    private int getSize() {
        // Example: a drawable 2 wide and 20 high gives 2 in a horizontal list, or 20 with
        // setOneHeight(true). A vertical list always gives 20.
        return mOrientation == RecyclerView.HORIZONTAL && !isOneHeight
                ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last position is excluded: with 5 items, positions 0 to 3 get a divider and 4 does
        // not. NO_POSITION covers views that are being removed.
        return adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            // No room is reserved for the last item or for a view without a position.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, getSize(), 0);
        } else {
            outRect.set(0, 0, 0, getSize());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = getSize();
        // Only views currently attached are visited, so dividers are painted just for the visible
        // rows.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.HORIZONTAL) {
                // Starts at the child's right edge plus its margin and follows its translation, so
                // the divider moves with the item while it animates.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // Spans the parent's height inside its padding.
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding, starting below the child's bottom
                // margin.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            }
            mDivider.draw(c);
        }
    }
}
