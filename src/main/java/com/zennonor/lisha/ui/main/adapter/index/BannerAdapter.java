/*
 * Supplies one vlayout section holding an ad banner slider, shown only when the page list has
 * entries. The section uses a linear layout helper and inflates a single banner row. On each bind,
 * that row's slider gets a fresh banner adapter over the shared page list.
 */
package com.zennonor.lisha.ui.main.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.bannerview.HomeBannerAdapter;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;
import com.zennonor.lisha.widget.bannerview.ViewPageAdvSlider;

import java.util.ArrayList;

/**
 * desc: 首页 广告位Banner
 */
public class BannerAdapter extends DelegateAdapter.Adapter<CommViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Page list that is read at bind time, so changes to it appear on the next bind. A null or
     * empty list makes the section count zero, so no bind reads it.
     */
    private ArrayList<ViewPageActionInterface> interfaces;

    public BannerAdapter(Context mContext, ArrayList<ViewPageActionInterface> interfaces) {
        this.mContext = mContext;
        this.interfaces = interfaces;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(mContext, layoutInflater.inflate(R.layout.item_index_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(CommViewHolder holder, int position) {
        ViewPageAdvSlider banner = holder.getView(R.id.banner);
        // A new adapter is built on every bind, so the slider always reflects the list's current
        // contents.
        banner.setAdapter(new HomeBannerAdapter(interfaces, mContext));

        // The side buffer is set to the page count only for two or more pages. With a single page,
        // a recycled slider keeps whatever buffer it already had.
        if (interfaces.size() > 1) {
            banner.setmSideBuffer(interfaces.size());
        }
    }

    @Override
    public int getItemCount() {
        // At most one row: zero when there are no pages, so no empty banner is drawn.
        if (interfaces == null || interfaces.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_index_banner;
    }
}
