/*
 * Fetches the coupons usable for a given store and product and passes them to the coupon view.
 */
package com.zennonor.lisha.ui.order.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.ui.order.iview.ICouponView;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter<ICouponView> {

    /**
     * 订单可用优惠券
     *
     * @param storeId
     * @param productId
     */

    public void voucherList2(int storeId, int productId) {
        mView.loading();
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("storeId", storeId);
        params.put("productId", productId);

        mView.loading();
        // A null filtered result becomes an empty list, so the view is called back even when no
        // coupons come through.
        mApi.voucherList2(params).observe(mLifecycleOwner, input -> {
            List<OrderCouponeEntity> dataInfo = filterData(input);
            if (dataInfo == null) {
                dataInfo = new ArrayList<>();
            }
            mView.resultOrderCoupone(dataInfo);
        });
    }
}
