/*
 * Draws separators between store rows in a RecyclerView backed by StoresGoodsAdapter and reserves
 * matching space for them. getItemOffsets and onDraw apply the same test: a row past position 0
 * whose view type is R.layout.item_stores_name_layout gets the tall divider above it, and any
 * other row gets the thin divider below it. Both methods return early while the adapter is null or
 * empty.
 */
package com.zennonor.lisha.widget.layoutmanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ui.main.adapter.StoresGoodsAdapter;

public class NearStoreItemDecoratin extends RecyclerView.ItemDecoration {
    private static final String TAG = "NearStoreItemDecoratin";
    private Drawable mineDivider;
    private Drawable maxDivider;
    private StoresGoodsAdapter goodsAdapter;

    public NearStoreItemDecoratin(Context context, StoresGoodsAdapter goodsAdapter) {
        mineDivider = ContextCompat.getDrawable(context, R.drawable.shape_devider_line_height1);
        maxDivider = ContextCompat.getDrawable(context, R.drawable.shape_devider_line_height5);
        this.goodsAdapter = goodsAdapter;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (goodsAdapter == null || goodsAdapter.isEmpty()) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getBottom();

            // A child leaving the list can report NO_POSITION (-1); it fails position > 0 and so
            // gets the thin line without the adapter being asked for its type. For a header with a
            // tall divider of height H, the bounds run from H above its top down to its bottom,
            // covering both the reserved gap and the row itself.
            if (position > 0 && goodsAdapter.getItemViewType(position) == R.layout.item_stores_name_layout) {
                maxDivider.setBounds(left, child.getTop() - maxDivider.getIntrinsicHeight(), right, child.getBottom());
                maxDivider.draw(c);
            } else {
                int bottom = top + mineDivider.getIntrinsicHeight();
                mineDivider.setBounds(left, top, right, bottom);
                mineDivider.draw(c);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (goodsAdapter == null || goodsAdapter.isEmpty()) return;
        int position = parent.getChildAdapterPosition(view);
        // Returning here means the adapter is never asked for the view type of index -1.
        if (position == RecyclerView.NO_POSITION) return;
        // Position 0 gets no top offset even when it is a header; this must stay in step with the
        // position > 0 test in onDraw.
        if (position != 0 && goodsAdapter.getItemViewType(position) == R.layout.item_stores_name_layout) {
            outRect.set(0, maxDivider.getIntrinsicHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, mineDivider.getIntrinsicHeight());
        }
    }

    private LinearLayoutManager getLinearLayoutManger(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }


}
