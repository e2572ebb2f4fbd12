/*
 * Shows a row of selectable category chips where at most one is highlighted at a time. Tapping the
 * highlighted chip clears the selection, and tapping another chip selects it. Each tap reports the
 * resulting id, or null when cleared, through ISelectItemIdCallBack. All rows are then rebound so
 * the highlight moves.
 */
package com.zennonor.lisha.ui.goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ISelectItemIdCallBack;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class FilterAdapter extends CommonAdapter<CategoriesTypeEntity> {

    private ISelectItemIdCallBack mItemIdCallBack;
    /**
     * The id of the highlighted chip, or null when none is selected. It starts as the id given by
     * the caller.
     */
    private String selectId;

    public FilterAdapter(Context context, List<CategoriesTypeEntity> datas, String selectId) {
        super(context, R.layout.item_filter_type_layout, datas);
        this.selectId = selectId;
    }

    @Override
    public void convert(CommViewHolder holder, CategoriesTypeEntity typeEntity) {

        TextView tvFilterTitle = holder.getView(R.id.tvFilterTitle);
        tvFilterTitle.setText(typeEntity.getName());
        // TextUtils.equals treats two nulls as equal, so an entity with a null id would look
        // selected while selectId is null.
        tvFilterTitle.setSelected(TextUtils.equals(typeEntity.getId(), selectId));

        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.equals(typeEntity.getId(), selectId)) {
                selectId = null;
            } else {
                selectId = typeEntity.getId();
            }
            if (mItemIdCallBack != null) {
                mItemIdCallBack.selectItemIdCallBack(selectId);
            }
            // Rebinding every row clears the old highlight and draws the new one, since only the
            // tapped row knows the selection changed.
            notifyItemRangeChanged(0, getItemCount());
        });
    }

    public void setItemIdCallBack(ISelectItemIdCallBack mItemIdCallBack) {
        this.mItemIdCallBack = mItemIdCallBack;
    }
    @Override
    public void onViewDetachedFromWindow(CommViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
