/*
 * Supplies one vlayout section that shows limited-time-buy items in a horizontal inner list,
 * hidden when there is no data. On bind, the inner list view is configured once with the shared
 * view pool, a white divider and a horizontal layout manager. A single cached inner adapter built
 * from the current data is then attached or refreshed. setData swaps the list and drops the cached
 * adapter, so the next bind builds a new one. Tapping an item opens the activity detail screen for
 * that item's id.
 */
package com.zennonor.lisha.ui.main.adapter.index;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.ui.main.adapter.HomeTimeBuyAdapter;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * < 限时购适配器 >
 */
public class LimitLayoutAdapter extends DelegateAdapter.Adapter<CommViewHolder> {
    private List<LimitTimeBuyEntity> data;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Pool passed in and handed to the inner list, so its item views can be reused across lists
     * given this same pool.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Inner adapter cached across binds; it is null until the first bind and again after setData.
     */
    private HomeTimeBuyAdapter mLimitTimeAdapter;
    private static final String TAG = "LimitLayoutAdapter";

    public LimitLayoutAdapter(Context mContext, List<LimitTimeBuyEntity> data, RecyclerView.RecycledViewPool viewPool) {
        this.data = data;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.viewPool = viewPool;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(mContext,
                layoutInflater.inflate(R.layout.item_limite_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        // Each inner list view is set up only once (pool, divider, layout manager),
        // so rebinding never adds a second divider decoration.
        RecyclerView recyclerView = holder.getView(R.id.homeTimeLimitRv);
        // A null adapter marks an inner list view that has not been configured yet.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setRecycledViewPool(viewPool);
            InDividerItemDecoration inDividerItemDecoration = new InDividerItemDecoration(mContext, RecyclerView.HORIZONTAL, R.drawable.shape_divider_white_10);
            inDividerItemDecoration.setOneHeight(true);
            recyclerView.addItemDecoration(inDividerItemDecoration);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
        // Built lazily from the data current at bind time; its click listener ignores null
        // entries.
        if (mLimitTimeAdapter == null) {
            mLimitTimeAdapter = new HomeTimeBuyAdapter(mContext, data);
            mLimitTimeAdapter.setOnItemClickListener(new OnItemClickListener<LimitTimeBuyEntity>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, LimitTimeBuyEntity limitTimeBuyEntity, int position) {
                    if (limitTimeBuyEntity == null) {
                        return;
                    }
                    ActiveDetailActivity.startAct(mContext, limitTimeBuyEntity.getId());
                }
            });
        }
        // A new or recycled view that lacks this adapter gets it attached. If the adapter is
        // already attached, only inner item 0 is marked changed instead of resetting the whole
        // list.
        if (recyclerView.getAdapter() != mLimitTimeAdapter) {
            recyclerView.setAdapter(mLimitTimeAdapter);
        } else {
            mLimitTimeAdapter.notifyItemChanged(0);
        }

    }

    @Override
    public void onViewDetachedFromWindow(CommViewHolder holder) {
        // Attach and detach events are only logged; the base behaviour is kept by calling super.
        Log.i(TAG, "onViewDetachedFromWindow: ");
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(CommViewHolder holder) {
        Log.i(TAG, "onViewAttachedToWindow: ");
        super.onViewAttachedToWindow(holder);
    }

    public void setData(List<LimitTimeBuyEntity> data) {
        this.data = data;
        // Clearing the cached inner adapter makes the next bind build one over the new list.
        mLimitTimeAdapter = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows for null or empty data, otherwise exactly one row that holds the whole
        // horizontal list.
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_limite_buy;
    }
}
