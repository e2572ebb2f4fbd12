/*
 * Requests one page of coupons with the caller's parameter map and passes a non-null list back to
 * the view.
 */
package com.zennonor.lisha.ui.coupon.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.coupon.iview.ICouponListView;

import java.util.ArrayList;
import java.util.List;

public class CouponListPresenter extends BasePresenter<ICouponListView> {


    public void getData(ArrayMap<String, Object> arrayMap) {
        // The loading state is shown before the request starts.
        mView.loading();
        mApi.voucherList(arrayMap).observe(mLifecycleOwner, (ApiResponse<BaseResponse<BaseListEntity<OrderCouponeEntity>>> response) -> {
            BaseListEntity<OrderCouponeEntity> listEntity = filterData(response);
            // A null result from filterData ends the callback here, so resultCouponList is not
            // called.
            if (listEntity == null) {
                return;
            }
            List<OrderCouponeEntity> list = listEntity.getList();
            // A missing list becomes empty, so the fragment still finishes its refresh and stops
            // load-more.
            if (list == null) {
                list = new ArrayList<>();
            }
            ((ICouponListView) mView).resultCouponList(list);
        });
    }
}
