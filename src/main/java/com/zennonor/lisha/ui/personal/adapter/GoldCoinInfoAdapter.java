/*
 * Binds gold-coin records to list rows, showing remark, creation time and a signed coin amount,
 * and styles the empty-list message.
 */
package com.zennonor.lisha.ui.personal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.GoldCoinEntity;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

public class GoldCoinInfoAdapter extends CommonAdapter<GoldCoinEntity.ListBean> {

    public GoldCoinInfoAdapter(Context context) {
        super(context, R.layout.item_gold_coin_info, null);
    }

    @Override
    public void convert(final CommViewHolder holder, GoldCoinEntity.ListBean goldCoinEntity) {
        holder.setText(R.id.tvGoldCoinName, goldCoinEntity.getRemark());
        holder.setText(R.id.tvCreateTime, goldCoinEntity.getCreateTime());
        //入账1
        if (goldCoinEntity.getIoType() == 1) {
            holder.setText(R.id.tvCoin, "+" + goldCoinEntity.getCoinCount());
        } else {
            holder.setText(R.id.tvCoin, "-" + goldCoinEntity.getCoinCount());
        }
    }

    @Override
    public void showEmptyPage(TextView textView) {
        if (textView == null) {
            return;
        }
        // The empty image is placed above the text as the top compound drawable, at its intrinsic
        // size.
        Drawable emptyPic = mContext.getDrawable(R.drawable.ic_empty_drawable);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, emptyPic, null, null);
        textView.setText("暂无数据～");
    }
}
