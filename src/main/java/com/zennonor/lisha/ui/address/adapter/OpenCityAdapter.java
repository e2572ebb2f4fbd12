/*
 * Shows each open-city entry's name in a list row; rows reuse the search-history layout, whose
 * root view receives the text.
 */
package com.zennonor.lisha.ui.address.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.OpenCityEntity;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class OpenCityAdapter extends CommonAdapter<OpenCityEntity> {

    public OpenCityAdapter(Context mContext, List<OpenCityEntity> mDatas) {
        super(mContext, R.layout.item_search_history_layout, mDatas);

    }

    @Override
    public void convert(CommViewHolder holder, OpenCityEntity openCityEntity) {
        // The cast requires the root view of the row layout to be a TextView.
        TextView tvHistory = (TextView) holder.itemView;
        tvHistory.setText(openCityEntity.getName());
    }
}
