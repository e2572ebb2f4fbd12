/*
 * Supplies a vlayout section listing stores and their goods from one mixed list, where each
 * entry's layout type picks a goods card or a store header row. With no entries it shows a single
 * empty-state row instead. Rows are laid out linearly with a thin divider and bottom margin, and
 * goods cards get side padding. Tapping a row reports the entry's layout type and id to the
 * registered store click listener. setData replaces the list and addData appends to it, both
 * refreshing the whole section.
 */
package com.zennonor.lisha.ui.main.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnItemClickStoreListener;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.view.GoodsView;

import java.util.List;

/**
 * desc: 门店与商品集合，用于负责控制头部店铺信息和商品列表
 */
public class StoreProductAdapter extends DelegateAdapter.Adapter<CommViewHolder> {
    private List<IGoodProvide> iGoodProvides;

    private LayoutInflater layoutInflater;
    private LinearLayoutHelper linearLayoutHelper;
    /**
     * Horizontal padding in pixels for goods cards, converted from 5dp.
     */
    private int left;
    private Context mContext;
    private OnItemClickStoreListener mOnItemClickStoreListener;

    public StoreProductAdapter(Context mContext, List<IGoodProvide> iGoodProvides) {
        this.iGoodProvides = iGoodProvides;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        left = ScreenUtil.dp2px(mContext, 5);
        // One helper instance is built here and returned by onCreateLayoutHelper, so the 0.5dp
        // divider height and bottom margin set on it apply to this section.
        linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(ScreenUtil.dp2px(mContext, 0.5f));
        linearLayoutHelper.setMargin(0, 0, 0, ScreenUtil.dp2px(mContext, 0.5f));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it can be inflated directly.
        View view = layoutInflater.inflate(viewType, parent, false);
        if (viewType == R.layout.item_goods_view) {
            view.setPadding(left, 0, left, 0);
        }
        return new CommViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Empty-state row: it fills the tip text and stops, because there is no entry at position
        // 0 to read.
        if (itemViewType == R.layout.item_empty_view_layout) {
            holder.setText(R.id.tvEmptyTips, mContext.getString(R.string.string_home_shop_empty));
            return;
        }

        if (iGoodProvides == null || iGoodProvides.isEmpty()) {
            return;
        }

        IGoodProvide iGoodProvide = iGoodProvides.get(position);
        if (itemViewType == R.layout.item_goods_view) {
            ((GoodsView) holder.getView(R.id.goodView)).setData(iGoodProvide);
        } else if (itemViewType == R.layout.item_stores_name_layout2) {
            // The header at position 0 hides its padding view; headers further down show it.
            if (position == 0) {
                holder.setVisible(R.id.mViewPadding, false);
            } else {
                holder.setVisible(R.id.mViewPadding, true);
            }
            holder.setText(R.id.tvStoreName, iGoodProvide.getIName());
            holder.setText(R.id.tvStoreDistance, iGoodProvide.getIDistanceStr());
        }
        // The listener captures this entry and is set on every bind, replacing the one from the
        // row's previous use. It does nothing until a store click listener is registered.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickStoreListener != null) {
                mOnItemClickStoreListener.OnItemClickStore(iGoodProvide.getLayoutType(), iGoodProvide.getIId());
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(List<IGoodProvide> iGoodProvides) {
        this.iGoodProvides = iGoodProvides;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<IGoodProvide> iGoodProvides) {
        // With no list yet, the passed list is adopted as is. Otherwise its items are appended to
        // the current list, which therefore has to support addAll.
        if (this.iGoodProvides == null) {
            this.iGoodProvides = iGoodProvides;
            notifyDataSetChanged();
        } else {
            this.iGoodProvides.addAll(iGoodProvides);
            notifyDataSetChanged();
        }
    }

    /**
     * 判断是否为空
     */
    public boolean isEmpty() {
        if (iGoodProvides == null) {
            return true;
        }
        return iGoodProvides.isEmpty();
    }

    public void setOnItemClickStoreListener(OnItemClickStoreListener onItemClickStoreListener) {
        this.mOnItemClickStoreListener = onItemClickStoreListener;
    }

    @Override
    public int getItemCount() {
        // Entry count, or 1 when there are none so the empty-state row appears. For example, three
        // entries give three rows and an empty list gives one.
        if (iGoodProvides != null && !iGoodProvides.isEmpty()) {
            return iGoodProvides.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (iGoodProvides == null || iGoodProvides.isEmpty()) {
            return R.layout.item_empty_view_layout;
        }
        IGoodProvide iGoodProvide = iGoodProvides.get(position);
        // Layout type 0 gives a goods card; 1 and any other value give a store header row.
        if (iGoodProvide.getLayoutType() == 0) {
            return R.layout.item_goods_view;
        } else if (iGoodProvide.getLayoutType() == 1) {
            return R.layout.item_stores_name_layout2;
        }
        return R.layout.item_stores_name_layout2;
    }

}
