/*
 * Binds limited-time-sale entities into rows showing an image, name, price and a countdown view. A
 * baseline from SystemClock.elapsedRealtime is taken when the adapter is built and again in
 * setRestData2. That baseline is passed with each entity's endTime and now to startKillTime. Every
 * countdown view that convert touches is collected in viewArrayMap, so onDestroy can cancel all
 * their timers at once.
 */
package com.zennonor.lisha.ui.main.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class HomeTimeBuyAdapter extends CommonAdapter<LimitTimeBuyEntity> {

    /**
     * Countdown views, each tracked once, so onDestroy can cancel their timers.
     */
    private ArrayMap<String, ActivityTimeText> viewArrayMap = new ArrayMap<>();
    /**
     * Baseline on the monotonic clock, which does not jump when the wall clock is changed; every
     * countdown bound since the last reset shares this value.
     */
    private long zero;
    private static final String TAG = "HomeTimeBuyAdapter";
    public HomeTimeBuyAdapter(Context context, List<LimitTimeBuyEntity> datas) {
        super(context, R.layout.item_time_limit_buy_layout, datas);
        zero = SystemClock.elapsedRealtime();
    }

    @Override
    public void convert(CommViewHolder holder, LimitTimeBuyEntity buyEntity) {
        final ImageView ivHomeDevice = holder.getView(R.id.ivHomeDevice);
        final TextView tvGoodShopName = holder.getView(R.id.tvGoodShopName);
        final ActivityTimeText tvGoodTimeOut = holder.getView(R.id.tvGoodTimeOut);
        final TextView tvGoodPrice = holder.getView(R.id.tvGoodPrice);
        long endTime = buyEntity.getEndTime();
        long now = buyEntity.getNow();
        // A countdown starts only when both timestamps are positive. Otherwise any countdown left
        // on a reused row view from an earlier item is cancelled, so it does not keep ticking
        // under the wrong item.
        if(endTime>0&&now>0){
            tvGoodTimeOut.startKillTime(endTime, now,zero);

        }else{
            tvGoodTimeOut.cancelTime();
        }
        // Rows are reused, so the same view can come back many times; the containsValue check adds
        // it only once. The key is the map size at insertion, so three distinct views get keys
        // "0", "1", "2".
        if(!viewArrayMap.containsValue(tvGoodTimeOut)){
            viewArrayMap.put(String.valueOf(viewArrayMap.size()),tvGoodTimeOut);
        }
        GlideUtil.getInstance().loadRoundImage(ivHomeDevice, UrlBase.getImageUrl(buyEntity.getImage()));
        tvGoodShopName.setText(buyEntity.getName());
        tvGoodPrice.setText(mContext.getString(R.string.string_price_label,buyEntity.getIPrice()));
    }

    @Override
    public void setRestData2(List<LimitTimeBuyEntity> list) {
        // The baseline is reset before the superclass swaps in the new list, so rows bound from
        // that list use the new baseline.
        zero = SystemClock.elapsedRealtime();
        super.setRestData2(list);
    }

    /**
     * Cancels every tracked countdown, then clears and nulls the map; the null check makes a
     * second call do nothing.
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

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Log.i(TAG,"onAttachedToRecyclerView: ");
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Log.i(TAG,"onDetachedFromRecyclerView: ");
    }
}
