package com.zennonor.lisha.widget.layoutmanger;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px above every item but the first, so only the space between rows is added.
 */
public class OtherItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public OtherItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
