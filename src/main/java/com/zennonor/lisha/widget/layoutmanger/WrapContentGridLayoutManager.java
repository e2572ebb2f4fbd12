/*
 * Lays out a RecyclerView as a grid with the given span count, and runs each layout pass inside a
 * catch so that an IndexOutOfBoundsException is written to the log instead of crashing the app.
 */
package com.zennonor.lisha.widget.layoutmanger;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager with the same IndexOutOfBoundsException guard as
 * WrapContentLinearLayoutManager.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "WrapContentGridLayout";

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught here. Any other exception from the layout
            // pass still propagates.
            Log.e(TAG, "onLayoutChildren: ", e);
        }
    }
}
