package com.zennonor.lisha.ui.order.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.OrderStateEntity;
import com.zennonor.lisha.entity.WxPayEntity;

/**
 * 支付订单
 */
public interface IPayView extends BaseView {

    /**
     * 微信订单信息
     *
     * @param payOrderInfo
     */
    void resultWxPayInfo(WxPayEntity payOrderInfo);

    /**
     * 阿里支付
     *
     * @param orderInfoStr
     */
    void resultAliPayInfo(String orderInfoStr);

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hindLoading();

    /**
     * 订单支付状态
     *
     * @param payState
     */
    void resultOrderState(OrderStateEntity payState);


}
