/*
 * Drives order screens: each method builds or takes a parameter map, calls the matching API, and
 * hands the filtered result to an IOrderView callback when it is non-null. Confirmation calls
 * return a PreOrderDetailEntity. Submission calls return payment info, reduced to order id, pay
 * status and gold coins. List, cancel and detail calls feed their own callbacks. A null filtered
 * result ends the callback silently, so the view hears nothing for that request.
 */
package com.zennonor.lisha.ui.order.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.entity.OrderItemEntity;
import com.zennonor.lisha.entity.PayOrderInfoEntity;
import com.zennonor.lisha.entity.PreOrderDetailEntity;
import com.zennonor.lisha.ui.order.iview.IOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter<IOrderView> {

    /**
     * 结算订单
     *
     * @param params :productNum,productId,reStoreId,addressId
     */
    public void getOrderDetail(ArrayMap<String, Object> params) {
        // This overload takes the full confirm parameter map. It is distinct from
        // getOrderDetail(String) below, which loads an existing order by id.
        mView.loading();
        mApi.confirmProductOrder(params).observe(mLifecycleOwner, input -> {
                    PreOrderDetailEntity detailEntity = filterData(input);
                    if (detailEntity == null) {
                        return;
                    }
                    mView.resultPreOrderInfoData(detailEntity);
                }
        );
    }

    /**
     * Same flow as the product confirmation but against the activity endpoint, reported through
     * resultActivityOrderInfoData so the view can tell the two apart.
     */
    public void getActivityOrderDetail(ArrayMap<String, Object> params) {
        mView.loading();
        mApi.confirmActivityOrder(params).observe(mLifecycleOwner, input -> {
                    PreOrderDetailEntity detailEntity = filterData(input);
                    if (detailEntity == null) {
                        return;
                    }
                    mView.resultActivityOrderInfoData(detailEntity);
                }
        );
    }

    /**
     * 提交经销商订单
     *
     * @param params: productNum 商品列表，productId ，reStoreId,storeId,breachContractFee,addressId
     *                breachContractFee :违约金
     */
    public void saveProductOrder(ArrayMap<String, Object> params) {
        mView.loading();
        mApi.saveProductOrder(params).observe(mLifecycleOwner, input -> {
                    PayOrderInfoEntity orderInfoEntity = filterData(input);
                    if (orderInfoEntity == null) {
                        return;
                    }
                    // Product and activity submissions share resultOrderId, so the view receives
                    // the same three values for both.
                    mView.resultOrderId(orderInfoEntity.getOrderId(), orderInfoEntity.getPayStatus(), orderInfoEntity.getGoldCoins());
                }
        );
    }


    /**
     * 提交营销活动订单
     *
     * @param params: productNum 商品列表，productId ，reStoreId,storeId,breachContractFee,addressId
     *                breachContractFee :违约金
     */
    public void saveActivityOrder(ArrayMap<String, Object> params) {
        mView.loading();
        mApi.saveActivityOrder(params).observe(mLifecycleOwner, input -> {
                    PayOrderInfoEntity orderInfoEntity = filterData(input);
                    if (orderInfoEntity == null) {
                        return;
                    }
                    mView.resultOrderId(orderInfoEntity.getOrderId(), orderInfoEntity.getPayStatus(), orderInfoEntity.getGoldCoins());
                }
        );
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(ArrayMap<String, Object> params) {
        // Unlike the other calls here, no loading indicator is shown before this request.
        mApi.getOrderList(params).observe(mLifecycleOwner, input -> {
            BaseListEntity<OrderItemEntity> orderItemEntity = filterData(input);
            if (orderItemEntity == null) {
                return;
            }
            List<OrderItemEntity> list = orderItemEntity.getList();
            // A null page list becomes empty, so the view still receives the response's pageNo for
            // a page with no items.
            if (list == null) {
                list = new ArrayList<>();
            }
            mView.resultListOrder(list, orderItemEntity.getPageNo());
        });
    }

    /**
     * 取消订单
     *
     * @param id
     * @param position
     */
    public void cancelOrder(String id, int position) {
        mView.loading();
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("id", id);
        mApi.cancelOrder(params).observe(mLifecycleOwner, input -> {
            // filterData2 yields a boolean, and only true reports success. position is echoed back
            // unchanged so the view knows which row was cancelled.
            boolean info = filterData2(input);
            if (info) {
                mView.cancelOrderSuccess(position);
            }

        });
    }


    /**
     * 获取订单详情
     *
     * @param id
     */
    public void getOrderDetail(String id) {
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("id", id);
        mView.loading();
        mApi.getOrderDetail(params).observe(mLifecycleOwner, input -> {
            OrderDetailEntity detailEntity = filterData(input);
            if (detailEntity == null) {
                return;
            }
            mView.resultOrderDetail(detailEntity);
        });
    }


}
