/*
 * View callback for coupon lists; the empty default lets implementers ignore list results.
 */
package com.zennonor.lisha.ui.coupon.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.OrderCouponeEntity;

import java.util.List;

public interface ICouponListView extends BaseView {

    default void resultCouponList(List<OrderCouponeEntity> list) {
    }
}
