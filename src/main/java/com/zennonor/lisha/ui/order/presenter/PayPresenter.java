/*
 * Handles payment. payOrder requests payment parameters for an order and routes them to the WeChat
 * or Alipay callback by payType. checkOrderState reports an order's pay state, and two helpers
 * check whether each payment app is installed. Both network calls hide the loading indicator as
 * soon as a response arrives, before filtering, so it is hidden even when nothing is passed on.
 */
package com.zennonor.lisha.ui.order.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.OrderStateEntity;
import com.zennonor.lisha.entity.PayOrderInfoEntity;
import com.zennonor.lisha.ui.order.iview.IPayView;

import java.util.List;

public class PayPresenter extends BasePresenter<IPayView> {

    private static final String TAG = "PayPresenter";

    /**
     * 获取支付对象
     *
     * @param orderId
     * @param payType
     */
    public void payOrder(String orderId, String payType) {
        mView.showLoading();
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("orderId", orderId);
        params.put("payType", payType);
        // tradeType is sent as the fixed string "5" on every payment request.
        params.put("tradeType", "5");
        mApi.payOrder(params).observe(mLifecycleOwner, input -> {
            mView.hindLoading();
            PayOrderInfoEntity orderInfoEntity = filterData(input);
            if (orderInfoEntity == null) {
                return;
            }
            Log.i(TAG, "payOrder: " + orderInfoEntity.toString());
            //微信支付
            if (TextUtils.equals("1", payType)) {
                mView.resultWxPayInfo(orderInfoEntity.getWixinAppParameters());
            } else {
                //支付宝支付
                mView.resultAliPayInfo(orderInfoEntity.getAliyPayFrom());
            }
        });
    }

    /**
     * 判断订单是否支付成功
     *
     * @param orderId
     */
    public void checkOrderState(String orderId) {
        mView.showLoading();
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("id", orderId);
        mApi.checkOrderState(params).observe(mLifecycleOwner, input -> {
            mView.hindLoading();
            OrderStateEntity stateEntity = filterData(input);
            if (stateEntity == null) {
                return;
            }
            mView.resultOrderState(stateEntity);
        });
    }

    /**
     * 判断是否安装支付宝
     *
     * @param context
     *
     * @return boolean
     */
    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Detection resolves a view intent for the alipays scheme. A non-null component means some
        // installed activity handles it.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        PackageManager pm = context.getPackageManager();
        // Linear scan of every installed package, returning true at the first exact name match. A
        // null list yields false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
