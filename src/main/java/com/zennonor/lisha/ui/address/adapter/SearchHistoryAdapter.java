/*
 * Lists stored search history records, writing each record's target value into the root view of
 * the shared search-history row layout.
 */
package com.zennonor.lisha.ui.address.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

/**
 * 历史
 *
 */

public class SearchHistoryAdapter extends CommonAdapter<SearchHistoryTable> {


    public SearchHistoryAdapter(Context mContext, List<SearchHistoryTable> mDatas) {
        super(mContext, R.layout.item_search_history_layout, mDatas);

    }

    @Override
    public void convert(CommViewHolder holder, SearchHistoryTable searchHistoryTable) {
        // The root of the row layout must be a TextView for this cast to succeed; only the target
        // value of the record is shown.
        TextView tvHistory = (TextView) holder.itemView;
        tvHistory.setText(searchHistoryTable.getTargetValue());
    }
}
