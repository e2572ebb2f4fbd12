package com.zennonor.lisha.ui.main.presenter;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.MyEntity;
import com.zennonor.lisha.ui.coupon.adapter.ExchangeCouponAdapter;
import com.zennonor.lisha.ui.main.iview.IVipView;

public class VipPresenter extends BasePresenter<IVipView> {

    /**
     * 获取VIP 增菱币数量
     *
     * @param exchangeCouponAdapter 显示增菱币数量
     */
    public void getAccount(ExchangeCouponAdapter exchangeCouponAdapter) {

        // A null response or a null adapter leaves the shown coin count unchanged.
        mApi.account(getArrayArgument()).observe(mLifecycleOwner, response -> {
            MyEntity urlData = filterData(response);
            if (urlData == null) {
                return;
            }
            if (exchangeCouponAdapter != null) {
                exchangeCouponAdapter.setCurrentCoins(urlData.getGoldCoinsCount());
            }
        });
    }
}
