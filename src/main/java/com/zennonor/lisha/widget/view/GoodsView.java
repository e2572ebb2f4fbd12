/*
 * Renders one goods card from an IGoodProvide: the constructor inflates ItemGoodsLayoutBinding
 * into this frame, and setData fills image, name, store, distance, coupon and prices, then makes
 * the whole card open GoodsDetailActivity. Which price is shown depends on whether MainApp holds a
 * login token and on the item's buy flag.
 */
package com.zennonor.lisha.widget.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.databinding.ItemGoodsLayoutBinding;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.StringUtils;

public class GoodsView extends FrameLayout {

    private ItemGoodsLayoutBinding mGoodsLayoutBinding;

    public GoodsView(@NonNull Context context) {
        this(context, null);
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToParent true adds the inflated layout as the frame's child.
        mGoodsLayoutBinding = ItemGoodsLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(IGoodProvide provide) {
        if (mGoodsLayoutBinding == null) return;
        GlideUtil.getInstance().loadItemRoundImage(mGoodsLayoutBinding.ivGoodsIcon, UrlBase.getImageUrl(provide.getICoverImage()));
        mGoodsLayoutBinding.tvGoodsName.setText(provide.getIName());
        // An empty store name removes the label with GONE, collapsing its space; a missing coupon
        // id below uses INVISIBLE instead, so the coupon's slot stays reserved.
        if (TextUtils.isEmpty(provide.getIStoreName())) {
            mGoodsLayoutBinding.tvGoodsShopName.setVisibility(GONE);
        } else {
            mGoodsLayoutBinding.tvGoodsShopName.setVisibility(VISIBLE);
            mGoodsLayoutBinding.tvGoodsShopName.setText(provide.getIStoreName());
        }
        mGoodsLayoutBinding.tvGoodsDist.setText(provide.getIDistanceStr());
        if (TextUtils.isEmpty(provide.getICouponId())) {
            mGoodsLayoutBinding.tvGoodsCoupon.setVisibility(INVISIBLE);
        } else {
            mGoodsLayoutBinding.tvGoodsCoupon.setVisibility(VISIBLE);
            mGoodsLayoutBinding.tvGoodsCoupon.setText(getContext().getString(R.string.string_coupon_end, provide.getIPrice()));
        }
        // With no token, or with a token and a buy flag other than 1, the active price string is
        // passed through StringUtils.getShowTextSize; only a logged-in user with buy flag 1 sees
        // the plain sales price label.
        if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
            String string = getContext().getString(R.string.string_goods_price, provide.getIActivePrice());
            mGoodsLayoutBinding.tvGoodsPrice.setText(StringUtils.getShowTextSize(getContext(), string, 0, 4, 14));
        } else {
            if (provide.getIBuyFlag() == 1) {
                mGoodsLayoutBinding.tvGoodsPrice.setText(getContext().getString(R.string.string_price_label, provide.getISalesPrice()));
            } else {
                String string = getContext().getString(R.string.string_goods_price, provide.getIActivePrice());
                mGoodsLayoutBinding.tvGoodsPrice.setText(StringUtils.getShowTextSize(getContext(), string, 0, 4, 14));
            }
        }

        mGoodsLayoutBinding.tvGoodsOldPrice.setText(getContext().getString(R.string.string_price_label, provide.getICostPrice()));
        // 删除线 + 抗锯齿
        mGoodsLayoutBinding.tvGoodsOldPrice.getPaint().setFlags(17);

        // Each setData call replaces the click listener, which captures the latest provide so the
        // detail screen receives its id and name extras.
        setOnClickListener(view -> getContext().
                startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                        .putExtra("id", provide.getIId())
                        .putExtra("name", provide.getIName())));
    }

}
