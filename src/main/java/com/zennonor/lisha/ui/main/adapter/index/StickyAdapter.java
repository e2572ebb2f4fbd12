/*
 * Supplies a single sticky vlayout section holding the home top search bar row, which the sticky
 * layout helper keeps pinned while the list scrolls. The row is only inflated and has nothing to
 * bind, so onBindViewHolder is empty.
 */
package com.zennonor.lisha.ui.main.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.adapter.CommViewHolder;

/**
 * desc: 悬停 搜索 adapter
 */
public class StickyAdapter extends DelegateAdapter.Adapter<CommViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public StickyAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new StickyLayoutHelper();
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_home_top_seach, parent, false));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, with no dependence on any data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, keeping this row's views apart from other
        // sections in the shared recycler.
        return R.layout.item_home_top_seach;
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {

    }
}
