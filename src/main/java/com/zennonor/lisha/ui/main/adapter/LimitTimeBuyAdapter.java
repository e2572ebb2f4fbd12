/*
 * Binds limited-time-sale entities into the second row layout, which also shows the sales count.
 * Each countdown gets the entity's endTime and now, plus a baseline taken once from
 * SystemClock.elapsedRealtime. Every countdown view bound here is recorded, so onDestroy can
 * cancel all of their timers together.
 */
package com.zennonor.lisha.ui.main.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;
import com.zennonor.lisha.widget.view.ActivityTimeText;

import java.util.List;
import java.util.Map;

/**
 * 限时购
 */
public class LimitTimeBuyAdapter extends CommonAdapter<LimitTimeBuyEntity> {


    /**
     * Countdown views, each tracked once, so onDestroy can stop their timers.
     */
    private ArrayMap<String, ActivityTimeText> viewArrayMap = new ArrayMap<>();
    /**
     * Taken once in the constructor and never reset here, so every row shares the same baseline
     * for as long as the adapter lives.
     */
    private long zero ;

    public LimitTimeBuyAdapter(Context context, List<LimitTimeBuyEntity> datas) {
        super(context, R.layout.item_time_limit_buy_layout2, datas);
        zero = SystemClock.elapsedRealtime();
    }

    @Override
    public void convert(CommViewHolder holder, LimitTimeBuyEntity buyEntity) {
        final ImageView ivHomeDevice = holder.getView(R.id.ivHomeDevice);
        final TextView tvGoodShopName = holder.getView(R.id.tvGoodShopName);
        final ActivityTimeText tvGoodTimeOut = holder.getView(R.id.tvGoodTimeOut);
        final TextView tvGoodPrice = holder.getView(R.id.tvGoodPrice);
        final TextView tvGoodsCount = holder.getView(R.id.tvGoodsCount);
        long endTime = buyEntity.getEndTime();
        long now = buyEntity.getNow();
        // Both timestamps must be positive for a countdown to start. Otherwise any countdown left
        // on this view is cancelled.
        if(endTime>0&&now>0){
            tvGoodTimeOut.startKillTime(endTime, now,zero);

        } else {
            tvGoodTimeOut.cancelTime();
        }
        // The same reused view is stored only once. Keys follow insertion count, so the first
        // three distinct views are "0", "1", "2".
        if(!viewArrayMap.containsValue(tvGoodTimeOut)){
            viewArrayMap.put(String.valueOf(viewArrayMap.size()),tvGoodTimeOut);
        }
        // The item round-image loader is used here, unlike the plain round loader on the home row.
        GlideUtil.getInstance().loadItemRoundImage(ivHomeDevice, UrlBase.getImageUrl(buyEntity.getImage()));
        tvGoodShopName.setText(buyEntity.getName());
        // The sales count is formatted into the for-sale string resource.
        tvGoodsCount.setText(mContext.getString(R.string.string_for_sale,buyEntity.getSalesCount()));
        tvGoodPrice.setText(mContext.getString(R.string.string_price_label,buyEntity.getIPrice()));
    }


    /**
     * Cancels each tracked timer, then clears and nulls the map; a repeat call is skipped by the
     * null check.
     */
    public void onDestroy() {
        if(viewArrayMap!=null){
            for (Map.Entry<String, ActivityTimeText> entry : viewArrayMap.entrySet()) {
                if(entry!=null&&entry.getValue()!=null){
                    entry.getValue().cancelTime();
                }
            }
            viewArrayMap.clear();
            viewArrayMap = null;
        }

    }
}
