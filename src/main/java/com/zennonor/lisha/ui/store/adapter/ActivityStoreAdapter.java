/*
 * Binds each StoreEntity to a store-list row: name, distance, hours, address, phone, product name
 * and cover image, plus a state label shown only for status 3. Taps on the phone and address views
 * go to the StoreActionInterface set through setStoreActionInterface, with code 0 for the phone
 * and 1 for the address. If no listener is set, those taps do nothing.
 */
package com.zennonor.lisha.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.StoreActionInterface;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class ActivityStoreAdapter extends CommonAdapter<StoreEntity> {

    /**
     * May stay null; every click handler checks it before use.
     */
    private StoreActionInterface storeActionInterface;

    public ActivityStoreAdapter(Context mContext, List<StoreEntity> mDatas) {
        super(mContext, R.layout.item_store_adapter_layout, mDatas);
    }

    @Override
    public void convert(CommViewHolder holder, StoreEntity storeEntity) {
        // Both branches set the visibility, so a recycled row that last showed a status-3 store
        // does not keep the label for a store with another status.
        if (storeEntity.getStatus() == 3) {
            holder.setVisible(R.id.tvStoreState, true);
        } else {
            holder.setVisible(R.id.tvStoreState, false);
        }
        holder.setText(R.id.tvStoreName, storeEntity.getName());
        holder.setText(R.id.tvStoreDistance, storeEntity.getDistanceStr());

        holder.setText(R.id.tvStoreWorkTime, mContext.getString(R.string.string_work_time,
                storeEntity.getBusinessStartTime()));

        holder.setText(R.id.tvStoreAddress, mContext.getString(R.string.string_store_address,
                storeEntity.getAddress()));

        holder.setText(R.id.tvStorePhone, mContext.getString(R.string.string_store_phone,
                storeEntity.getContactMobile()));

        holder.setText(R.id.tvProductName, storeEntity.getProductName());

        GlideUtil.getInstance().loadItemRoundImage((ImageView) holder.getView(R.id.ivStoreIcon),
                UrlBase.getImageUrl(storeEntity.getCoverImage()));

        //拨打电话
        holder.setOnClickListener(R.id.tvStorePhone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeActionInterface != null) {
                    // Code 0 means the phone view was tapped.
                    storeActionInterface.onAction(0, storeEntity);
                }
            }
        });

        //打开地图
        holder.setOnClickListener(R.id.tvStoreAddress, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeActionInterface != null) {
                    // Code 1 means the address view was tapped; ActivityStoreFragment treats any
                    // code other than 0 as a map request.
                    storeActionInterface.onAction(1, storeEntity);
                }
            }
        });

    }

    /**
     * The listener is read when a tap happens, not when a row is bound, so rows already on screen
     * use a listener set later.
     */
    public void setStoreActionInterface(StoreActionInterface storeActionInterface) {
        this.storeActionInterface = storeActionInterface;
    }
}
