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


        // The first two positions get a doubled 34dp left gap and the last two a doubled right
        // gap. With 10 items, only positions 8 and 9 pass position > 7.
        if (position < 2) {
            outRect.left = size * 2;
        } else {
            outRect.left = size;
        }

        if (position > itemCount - 3) {
            outRect.right = size * 2;
        } else {
            outRect.right = size;
        }

    }
}
