/*
 * Lists place search results, showing each result's title and address in two text views of the poi
 * item layout; the base adapter calls convert once per item.
 */
package com.zennonor.lisha.ui.address.adapter;

import android.content.Context;

import com.zennonor.lisha.R;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.List;

/**
 * Poi 数据
 *
 */
public class PoiItemAdapter extends CommonAdapter<SearchResultObject.SearchResultData> {


    public PoiItemAdapter(Context mContext, List<SearchResultObject.SearchResultData> mDatas) {
        super(mContext, R.layout.item_poitem_layout, mDatas);
    }

    @Override
    public void convert(CommViewHolder holder, SearchResultObject.SearchResultData poiItem) {
        holder.setText(R.id.tvPoiTitle, poiItem.title);
        holder.setText(R.id.tvPoiSubTitle, poiItem.address);
    }
}
