/*
 * Callbacks filled by ReceiveCouponPresenter: coupon detail, the related goods as IGoodProvide
 * items, and the result of claiming a coupon.
 */
package com.zennonor.lisha.ui.coupon.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.CouponReceiveEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.ReceiveCouponResponseEntity;

import java.util.List;

public interface IReceiveCouponView extends BaseView {

    void resultCouponReceiveInfo(CouponReceiveEntity response);

    void resultGoods(List<IGoodProvide> data);

    void saveCouponResult(ReceiveCouponResponseEntity response);
}
