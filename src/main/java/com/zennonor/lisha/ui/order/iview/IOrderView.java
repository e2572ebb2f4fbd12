/*
 * Callback contract for order screens: every method has an empty default body, so a view overrides
 * only the results it needs, whether pre-order summaries, a created order's id with its pay
 * status, a page of orders, a cancellation or an order's detail.
 */
package com.zennonor.lisha.ui.order.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.OrderDetailEntity;
import com.zennonor.lisha.entity.OrderItemEntity;
import com.zennonor.lisha.entity.PreOrderDetailEntity;

import java.util.List;

/**
 * 订单视图回调
 */
public interface IOrderView extends BaseView {

    /**
     * 商品信息 处理后的数据
     *
     * @param detailEntity
     */
    default void resultPreOrderInfoData(PreOrderDetailEntity detailEntity) {

    }

    default void resultActivityOrderInfoData(PreOrderDetailEntity detailEntity) {

    }

    default void resultOrderId(String orderId, int state, String goldCoins) {

    }

    /**
     * 订单列表
     *
     * @param data
     * @param pageNo
     */
    default void resultListOrder(List<OrderItemEntity> data, int pageNo) {

    }

    default void cancelOrderSuccess(int position) {

    }

    default void resultOrderDetail(OrderDetailEntity data) {

    }

}
