/*
 * Callback through which a presenter hands the view the coupons usable for an order.
 */
package com.zennonor.lisha.ui.order.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.OrderCouponeEntity;

import java.util.List;

/**
 * 订单优惠券
 */
public interface ICouponView extends BaseView {


    void resultOrderCoupone(List<OrderCouponeEntity> data);
}
