/*
 * Supplies one vlayout section of category icons. Up to 8 categories are laid out as a 4-column
 * grid; more are shown as a two-row horizontal scrolling grid with an indicator. Each bind removes
 * the previously added spacing decoration and picks the layout manager and decoration by category
 * count. It then attaches or refreshes a single cached inner adapter. setData swaps the category
 * list and rebinds the section.
 */
package com.zennonor.lisha.ui.main.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.ui.main.adapter.HomeTypeAdapter;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.layoutmanger.GridSpacingItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.HomeTypeItemDecoration;
import com.zennonor.lisha.widget.view.HIndicator;

import java.util.List;

/**
 * < 分类图标适配器 >
 */
public class TypeMenuAdapter extends DelegateAdapter.Adapter<CommViewHolder> {
    private List<CategoriesTypeEntity> entities;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private HomeTypeAdapter typeAdapter;
    /**
     * The last decoration added to the inner grid, kept so the next bind can remove it before
     * adding a new one; otherwise each rebind would stack another spacing decoration.
     */
    private RecyclerView.ItemDecoration typeItemDecoration;

    public TypeMenuAdapter(Context mContext, List<CategoriesTypeEntity> entities) {
        this.entities = entities;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(mContext,
                layoutInflater.inflate(R.layout.item_home_type_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        RecyclerView recyclerView = holder.getView(R.id.homeTypeRecycleView);
        HIndicator hIndicator = holder.getView(R.id.mHIndicator);
        // Nested scrolling is turned off so the inner grid stays out of the outer list's nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);
        /**
         * 首页不超过8个图标展示 4柱模式 大于8个图标 展示2行横向模式
         * */
        if (typeItemDecoration != null) {
            recyclerView.removeItemDecoration(typeItemDecoration);
        }

        GridLayoutManager layoutManager;
        // Mode is chosen by count. For example, 9 categories give 2 rows scrolling sideways with
        // the indicator shown, while 8 give a 4-column grid two rows deep with the indicator gone.
        if (entities.size() > 8) {
            layoutManager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
            recyclerView.addItemDecoration(typeItemDecoration = new HomeTypeItemDecoration(mContext));
            hIndicator.setVisibility(View.VISIBLE);
            hIndicator.bindRecyclerView(recyclerView);
        } else {
            hIndicator.setVisibility(View.GONE);
            layoutManager = new GridLayoutManager(mContext, 4);
            // The grid decoration spaces 4 columns by 15dp converted to pixels.
            recyclerView.addItemDecoration(typeItemDecoration = new GridSpacingItemDecoration(4, ScreenUtil.dp2px(mContext, 15), true));
        }
        layoutManager.setSmoothScrollbarEnabled(true);
        // A new layout manager is set on every bind, so a recycled view picks up the mode for the
        // current count.
        recyclerView.setLayoutManager(layoutManager);
        // The inner adapter is created once. Later binds push the current list into it and attach
        // it only if the view holds a different adapter.
        if (typeAdapter == null) {
            recyclerView.setAdapter(typeAdapter = new HomeTypeAdapter(mContext, entities));
        } else {
            typeAdapter.setData(entities);
            if (recyclerView.getAdapter() != typeAdapter) {
                recyclerView.setAdapter(typeAdapter);
            }
        }

    }

    public void setData(List<CategoriesTypeEntity> data) {
        this.entities = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows for null or empty categories, otherwise one row holding the whole grid. This
        // also keeps onBindViewHolder from reading the size of a null list.
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_home_type_menu;
    }
}
