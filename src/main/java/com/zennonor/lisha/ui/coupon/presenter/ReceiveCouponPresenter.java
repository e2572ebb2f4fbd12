/*
 * Loads a coupon's detail and then its related goods, and claims coupons. couponDetail builds a
 * map with the id and, if one is stored under "CITY_ADDRESS", the city name. After the detail
 * arrives, it reuses that same map for the related-goods request. Each good is tagged with the
 * coupon id before it is passed on as IGoodProvide. saveCoupon sends only the id.
 */
package com.zennonor.lisha.ui.coupon.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.CouponReceiveEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.ReceiveCouponResponseEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.coupon.iview.IReceiveCouponView;
import com.zennonor.lisha.utils.MMKVTools;

import java.util.ArrayList;
import java.util.List;

public class ReceiveCouponPresenter extends BasePresenter<IReceiveCouponView> {


    public void couponDetail(String id) {
        mView.loading();
        AddressEntity emEntity = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
        ArrayMap<String, Object> arrayMap = getArrayArgument();
        arrayMap.put("id", id);
        // cityName is added only when a stored address exists; otherwise both requests carry just
        // the id.
        if (emEntity != null) {
            arrayMap.put("cityName", emEntity.getCityName());
        }


        mApi.couponDetail(arrayMap).observe(mLifecycleOwner, (ApiResponse<BaseResponse<CouponReceiveEntity>> response) -> {
            CouponReceiveEntity data = filterData(response);
            if (data == null) return;
            ((IReceiveCouponView) mView).resultCouponReceiveInfo(data);
            // Related goods are requested only after a non-null detail, with the same map, so they
            // use the same id and city.
            relatedProduct(arrayMap, id);
        });
    }


    //领取优惠券
    public void saveCoupon(String couponId) {
        // Unlike couponDetail, this request calls no loading and sends no city name.
        ArrayMap<String, Object> arrayMap = getArrayArgument();
        arrayMap.put("id", couponId);
        mApi.saveCoupon(arrayMap).observe(mLifecycleOwner, (ApiResponse<BaseResponse<ReceiveCouponResponseEntity>> response) -> {
            ReceiveCouponResponseEntity data = filterData(response);
            if (data == null) return;
            ((IReceiveCouponView) mView).saveCouponResult(data);
        });
    }


    private void relatedProduct(ArrayMap<String, Object> arrayMap, String couponId) {
        mApi.relatedProduct(arrayMap).observe(mLifecycleOwner, (ApiResponse<BaseResponse<List<GoodsEntity>>> response) -> {
            List<GoodsEntity> listEntityList = filterData(response);
            // A null result is treated as empty, so resultGoods is still called, possibly with an
            // empty list.
            if (listEntityList == null) {
                listEntityList = new ArrayList<>();
            }
            for (GoodsEntity entity : listEntityList) {
                // Each good carries the coupon id it was loaded for.
                entity.setCouponId(couponId);
            }
            //将GoodsEntity转成 IGoodProvide进入下一层级传递
            List<IGoodProvide> iGoodProvideList = new ArrayList<>(listEntityList.size());
            // A fresh list is needed because Java generics do not let a List<GoodsEntity> be used
            // as a List<IGoodProvide>.
            iGoodProvideList.addAll(listEntityList);
            ((IReceiveCouponView) mView).resultGoods(iGoodProvideList);
        });
    }
}
