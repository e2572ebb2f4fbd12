/*
 * Renders coupon rows whose badge and limit text depend on the coupon type. Type 1 shows a money
 * amount, type 2 shows a discount string, and any other value shows a fixed label with the limit
 * text hidden. The name and validity date are set the same way for every type.
 */
package com.zennonor.lisha.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zennonor.lisha.R;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.adapter.CommViewHolder;
import com.zennonor.lisha.widget.adapter.CommonAdapter;

import java.util.List;

public class NewCouponAdapter extends CommonAdapter<NewCouponEntity> {
    public NewCouponAdapter(Context context, List<NewCouponEntity> datas) {
        super(context, R.layout.item_new_coupon2_layout, datas);
    }

    @Override
    public void convert(CommViewHolder holder, NewCouponEntity coupon) {
        final int couponType = coupon.getCouponType();
        final TextView tvCouponLabel = holder.getView(R.id.tvCouponLabel);
        final TextView tvLimitStr = holder.getView(R.id.tvLimitStr);
        // Visibility is set in every branch, because a reused row may still carry GONE from an
        // earlier type.
        switch (couponType) {
            case 1:
                //满减  优惠券标签显示金额，限制文字显示使用限制
                tvLimitStr.setVisibility(View.VISIBLE);
                // The trimmed amount goes into the price label string, and getShowMoney then
                // styles it, passing 14 as its size argument.
                tvCouponLabel.setText(StringUtils.getShowMoney(mContext,mContext.getString(R.string.string_price_label, StringUtils.removeZero(coupon.getAmount())) ,14));
                break;
            case 2:
                //打折
                tvLimitStr.setVisibility(View.VISIBLE);
                // For discount coupons the trimmed amount is placed into the discount string
                // resource instead.
                tvCouponLabel.setText(mContext.getString(R.string.string_coupon_zk,StringUtils.removeZero(coupon.getAmount())));
                break;
            default:
                //可兑换
                tvLimitStr.setVisibility(View.GONE);
                tvCouponLabel.setText("兑");
                break;
        }
        // The limit text is set even when the view is hidden, so it is already correct if the row
        // is reused for a type 1 or type 2 coupon.
        tvLimitStr.setText(coupon.getAmountLimitStr());
        holder.setText(R.id.tvCouponName,coupon.getName());
        holder.setText(R.id.tvCouponDate,mContext.getString(R.string.string_coupon_date,coupon.getValidityTime()));


    }
}
