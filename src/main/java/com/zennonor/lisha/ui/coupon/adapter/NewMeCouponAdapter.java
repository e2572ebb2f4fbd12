/*
 * Fills each coupon row from an OrderCouponeEntity. The label text depends on the coupon type. The
 * label, the limit text and the style image switch between a highlighted look and a grey look
 * according to the coupon status. Both colours are resolved once in the constructor and reused for
 * every row.
 */
package com.zennonor.lisha.ui.coupon.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

public class NewMeCouponAdapter extends CommonAdapter<OrderCouponeEntity> {
    /**
     * Highlight colour used for rows whose status is 1; defaultColor is the grey used for every
     * other status.
     */
    int selectColor;
    int defaultColor;

    public NewMeCouponAdapter(Context mContext) {
        // Starts with null data; rows arrive later through the fragment's setRestData2 and addData
        // calls.
        super(mContext, R.layout.item_my_new_coupon_layout, null);
        selectColor = ContextCompat.getColor(mContext, R.color.colorF83F59);
        defaultColor = ContextCompat.getColor(mContext, R.color.colorAEAEAE);
    }

    @Override
    public void convert(CommViewHolder holder, OrderCouponeEntity entity) {

        int couponType = entity.getCouponType();
        TextView tvMoney = holder.getView(R.id.tvCouponLabel);
        TextView tvLimite = holder.getView(R.id.tvLimitStr);
        // Type 1 shows the amount formatted as money with size 20 passed to getShowMoney. Type 2
        // shows the amount through the discount string resource. Any other type, including unknown
        // ones, shows a fixed one-character label.
        switch (couponType) {
            case 1:
                tvMoney.setText(StringUtils.getShowMoney(mContext, mContext.getString(R.string.string_price_label, StringUtils.removeZero(entity.getAmount())), 20));
                break;
            case 2:
                holder.setText(R.id.tvCouponLabel, mContext.getString(R.string.string_coupon_zk, StringUtils.removeZero(entity.getAmount())));
                break;
            default:
                holder.setText(R.id.tvCouponLabel, "兑");
                break;
        }
        holder.setText(R.id.tvLimitStr, entity.getAmountLimitStr());
        holder.setText(R.id.tvCouponName, entity.getName());
        holder.setText(R.id.tvCouponDate, mContext.getString(R.string.string_coupon_date, entity.getValidityText()));
        ImageView ivImg = holder.getView(R.id.ivCouponStyle);
        // Both branches set every colour and the selected state because row views are reused by
        // the RecyclerView. Setting only one branch would leave the previous coupon's look on a
        // recycled row.
        if (entity.getStatus() == 1) {
            tvMoney.setTextColor(selectColor);
            tvLimite.setTextColor(selectColor);
            ivImg.setSelected(true);
        } else {
            tvMoney.setTextColor(defaultColor);
            tvLimite.setTextColor(defaultColor);
            ivImg.setSelected(false);
        }
    }
}
