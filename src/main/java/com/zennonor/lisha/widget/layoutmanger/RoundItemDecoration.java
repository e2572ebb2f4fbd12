package com.zennonor.lisha.widget.layoutmanger;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px around every card of a vertical list: left, right and below each item, and
 * above the first one, so neighbouring cards are one gap apart.
 */
public class RoundItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RoundItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }
}
