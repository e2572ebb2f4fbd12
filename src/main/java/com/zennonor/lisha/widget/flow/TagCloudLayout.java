/*
 * ViewGroup that asks a TagBaseAdapter for one view per item, gives each view a click callback,
 * and places the views in rows with a 10dp gap between tags and between rows. setAdapter moves the
 * DataSetObserver to the new adapter, so only the current adapter triggers drawLayout, which
 * removes every child and builds them again. onMeasure and onLayout run the same row-breaking
 * pass: the first sizes the group and the second places the children. A change to the break rule
 * in one of them must be copied to the other.
 */
package com.zennonor.lisha.widget.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.ainterface.OptionInterface;
import com.zennonor.lisha.utils.ScreenUtil;

/**
 * Lays the adapter's tag views out left to right, wrapping to a new row when the next one does not
 * fit. The children are rebuilt whenever the adapter reports a change.
 */
public class TagCloudLayout extends ViewGroup {
    /**
     * Used both between tags in a row and between rows.
     */
    private final int mSpacing;
    private TagBaseAdapter mAdapter;
    private TagItemClickListener mItemClickListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            drawLayout();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = ScreenUtil.dp2px(context, 10);
    }

    public void setAdapter(TagBaseAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first stops changes in the old adapter from rebuilding this layout.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void drawLayout() {
        // Because every child is removed, no view is reused and the adapter always gets a null
        // convertView.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied for the lambda. The item is fetched at tap time, so the callback gets
            // whatever the adapter holds at that index then.
            final int position = i;
            View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(mAdapter.getItem(position), position);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so all tags stay on one row.
        boolean wrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check keeps a tag wider than the row on a row of its own instead of
            // leaving an empty row before it.
            if (wrap && x > 0 && x + childWidth > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            // Example with maxWidth 300, spacing 30 and tags 100 wide: the first tag ends at 100,
            // the second at 230, and the third would end at 360, so it wraps. usedWidth leaves out
            // the spacing after the last tag in a row.
            usedWidth = Math.max(usedWidth, x + childWidth);
            lineHeight = Math.max(lineHeight, childHeight);
            x += childWidth + mSpacing;
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // y is the top of the last row and lineHeight is that row's height, so the two together
        // give its bottom.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure, applied to the width the parent actually gave.
            if (x > 0 && x + childWidth > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            // Margins only shift where the child starts; it keeps its measured size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            lineHeight = Math.max(lineHeight, childHeight);
            x += childWidth + mSpacing;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // All three generateLayoutParams variants return MarginLayoutParams, so the casts in
        // onMeasure and onLayout always succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface TagItemClickListener {
        void itemClick(OptionInterface data, int position);
    }
}
