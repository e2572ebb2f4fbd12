package com.zennonor.lisha.widget.layoutmanger;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.utils.ScreenUtil;

public class HomeTypeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 默认边距
     */
    private int size;
    /**
     * 中间边距
     */
    private int middle;

    public HomeTypeItemDecoration(Context context) {
        this.size = ScreenUtil.dp2px(context, 17.0F);
        this.middle = ScreenUtil.dp2px(context, 10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int itemCount = adapter.getItemCount();

        // Even positions get the 17dp gap on top. Odd positions get 10dp on top and 17dp below.
        if (position % 2 == 0) {
            outRect.top = size;
            outRect.bottom = 0;
        } else {
            outRect.top = middle;
            outRect.bottom = size;
        }


        // The first column (positions 0 and 1) gets a doubled 34dp left gap and the last column a
        // doubled right gap. With 9 items only position 8 is in the last column.
        if (position < 2) {
            outRect.left = size * 2;
        } else {
            outRect.left = size;
        }

        if (position / 2 == (itemCount - 1) / 2) {
            outRect.right = size * 2;
        } else {
            outRect.right = size;
        }

    }
}
