/*
 * Confirms an order before payment, in product mode or activity mode as chosen by the "flag"
 * extra. onCreate builds one request map, argument, and asks the presenter for order details; the
 * presenter answers through resultPreOrderInfoData or resultActivityOrderInfoData, which fill the
 * screen and register the click listeners. Coupon and wallet choices write into argument and
 * request the details again, and a phone change is stored in argument without a reload, so the map
 * builds up the order's options. The pay button sends argument to the presenter, and resultOrderId
 * then opens a payment dialog or moves straight to the result page.
 */
package com.zennonor.lisha.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityOrderConfirmBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.PreOrderDetailEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.order.function.PayResultActivity;
import com.zennonor.lisha.ui.order.function.SelectOrderCouponActivity;
import com.zennonor.lisha.ui.order.function.UpdateOrderPhoneActivity;
import com.zennonor.lisha.ui.order.iview.IOrderView;
import com.zennonor.lisha.ui.order.presenter.OrderPresenter;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.dialog.SelectPayTypeDialog;
import com.zennonor.lisha.widget.dialog.UseSelectWalletDialog;
import com.umeng.analytics.MobclickAgent;

public class OrderConfirmActivity extends BaseActivity<IOrderView, OrderPresenter, ActivityOrderConfirmBinding> implements IOrderView {

    private static final String TAG = "OrderConfirmActivity";
    /**
     * Obtained once in onCreate and reused for every detail request and for submission, so keys
     * added earlier (coupon ids, useBlanceFlag, contactMobile) are sent again on every later
     * request.
     */
    private ArrayMap<String, Object> argument;
    /**
     * True for an activity order, where the id extra is an activity id; it chooses which presenter
     * calls reload and submit the order.
     */
    private boolean flag;

    /**
     * 跳转页面
     */
    public static void startAct(Activity mContext, String productId) {
        // Defaults to product mode.
        startAct(mContext, productId, false);
    }

    /**
     * 跳转页面
     */
    public static void startAct(Activity mContext, String productId, boolean flag) {
        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("flag", flag);
        // Started for a result so the caller gets RESULT_OK from jump once the order reaches the
        // result page; a plain Context would not do.
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected ActivityOrderConfirmBinding getViewBind() {
        return ActivityOrderConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra("id");
        flag = getIntent().getBooleanExtra("flag", false);
        // Without an id there is nothing to load, so the screen closes, and the return keeps
        // argument from being built and the presenter from being called.
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        argument = getArrayArgument();
        if (flag) {
            argument.put("activityId", productId);
            // Activity mode adds the city cached under "CITY_ADDRESS" when one exists; otherwise
            // the request is sent without cityName.
            AddressEntity entity = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
            if (entity != null) {
                argument.put("cityName", entity.getCityName());
            }
            mPresenter.getActivityOrderDetail(argument);
        } else {
            argument.put("productId", productId);
            mPresenter.getOrderDetail(argument);
        }
    }

    /**
     * Created on the first pay tap and reused after that, so later taps add keys to the same map.
     */
    private ArrayMap<String, String> umeng;

    /**
     * Product-mode callback, run after every getOrderDetail reply, including reloads after coupon
     * or wallet changes, so each reply repaints the screen and registers listeners again around
     * the newest entity.
     */
    @Override
    public void resultPreOrderInfoData(PreOrderDetailEntity detailEntity) {
        mViewBinding.tvStoreName.setText(detailEntity.getStoreName());
        GlideUtil.getInstance().loadItemRoundImage(mViewBinding.ivGoodsIcon, UrlBase.getImageUrl(detailEntity.getCoverImage()));
        mViewBinding.tvGoodsName.setText(detailEntity.getProductName());
        mViewBinding.tvGoodsPrice.setText(getString(R.string.string_price_label, detailEntity.getOriginalAmount().toPlainString()));
        // A product order always shows a quantity of one.
        mViewBinding.celCount.setValue("x" + 1);
        String couponId = detailEntity.getCouponId();
        String voucherId = detailEntity.getVoucherId();
        // A coupon already chosen by the server is copied into argument with useCouponFlag 1, so
        // the submitted order and later reloads keep it; its amount is shown in red.
        if (!TextUtils.isEmpty(couponId)) {
            argument.put("voucherId", voucherId);
            argument.put("couponId", couponId);
            argument.put("useCouponFlag", 1);
            mViewBinding.celCoupons.setRightTextColor(ContextCompat.getColor(this, R.color.colorFF3B3C));
        } else {
            mViewBinding.celCoupons.setRightTextColor(ContextCompat.getColor(this, R.color.color333333));
        }
        mViewBinding.celCoupons.setVisibility(View.VISIBLE);
        mViewBinding.celCoupons.setValue(getString(R.string.string_coupons_money, detailEntity.getCouponSaveAmount().toPlainString()));
        mViewBinding.celVip.setVisibility(View.VISIBLE);
        mViewBinding.celVip.setTitle(detailEntity.getMemberLevelText());
        // Member level 1 shows the no-discount text in grey; every other level shows the discount
        // rate in red.
        if (detailEntity.getMemberLevel() == 1) {
            mViewBinding.celVip.setRightTextColor(ContextCompat.getColor(this, R.color.color333333));
            mViewBinding.celVip.setValue(getString(R.string.string_vip_no_zk2));
        } else {
            mViewBinding.celVip.setRightTextColor(ContextCompat.getColor(this, R.color.colorFF3B3C));
            mViewBinding.celVip.setValue(getString(R.string.string_vip_zk, detailEntity.getMemberDiscountRate()));
        }
        mViewBinding.celPhone.setValue(detailEntity.getContactMobile());

        // The coupon picker uses request code 1; its answer arrives in onActivityResult, which
        // reloads the details.
        mViewBinding.celCoupons.setOnClickListener(v -> {
            if (detailEntity == null) {
                return;
            }
            Intent intent = new Intent(this, SelectOrderCouponActivity.class);
            intent.putExtra("buyFlag", detailEntity.getBuyFlag());
            intent.putExtra("storeId", detailEntity.getStoreId());
            intent.putExtra("productId", detailEntity.getProductId());
            intent.putExtra("voucherId", detailEntity.getVoucherId());
            startActivityForResult(intent, 1);
        });
        // useBlanceFlag 1 means the wallet balance is applied: the summary shows the saving and
        // the balance used. Otherwise it shows only the saving, and the wallet row shows the
        // available balance.
        if (detailEntity.getUseBlanceFlag() == 1) {
            mViewBinding.celWallet.setRightTextColor(ContextCompat.getColor(this, R.color.colorFF3B3C));
            mViewBinding.tvOrderMoneyInfo.setText(getString(R.string.string_order_confirm_info, detailEntity.getTotalSaveAmount().toPlainString(), detailEntity.getUseBalanceAmount().toPlainString()));
            mViewBinding.celWallet.setValue(getString(R.string.string_wallet_money_2, detailEntity.getUseBalanceAmount().toPlainString()));
        } else {
            mViewBinding.celWallet.setRightTextColor(ContextCompat.getColor(this, R.color.color333333));
            mViewBinding.tvOrderMoneyInfo.setText(getString(R.string.string_order_confirm_info2, detailEntity.getTotalSaveAmount().toPlainString()));
            mViewBinding.celWallet.setValue(getString(R.string.string_wallet_money, detailEntity.getBalanceAmount().toPlainString()));
        }
        mViewBinding.tvPayPrice.setText(getString(R.string.string_order_count_money, detailEntity.getNeedPayCash().toPlainString()));
        initListener(detailEntity);
    }

    /**
     * Activity-mode callback: the store name, coupon and member rows are hidden, and the quantity
     * comes from the server instead of being fixed at one.
     */
    @Override
    public void resultActivityOrderInfoData(PreOrderDetailEntity detailEntity) {
        mViewBinding.tvStoreName.setVisibility(View.GONE);
        mViewBinding.tvGoodsName.setText(detailEntity.getName());
        GlideUtil.getInstance().loadItemRoundImage(mViewBinding.ivGoodsIcon, UrlBase.getImageUrl(detailEntity.getZipImage()));
        mViewBinding.tvGoodsPrice.setText(getString(R.string.string_price_label,
                detailEntity.getOriginalAmount().toPlainString()));
        mViewBinding.celCount.setValue("x" + detailEntity.getQuantity());

        mViewBinding.celCoupons.setVisibility(View.GONE);
        mViewBinding.celVip.setVisibility(View.GONE);
        mViewBinding.celPhone.setValue(detailEntity.getContactMobile());
        if (detailEntity.getUseBlanceFlag() == 1) {
            mViewBinding.celWallet.setRightTextColor(ContextCompat.getColor(this, R.color.colorFF3B3C));
            mViewBinding.celWallet.setValue(getString(R.string.string_wallet_money_2, detailEntity.getUseBalanceAmount().toPlainString()));
        } else {
            mViewBinding.celWallet.setRightTextColor(ContextCompat.getColor(this, R.color.color333333));
            mViewBinding.celWallet.setValue(getString(R.string.string_wallet_money, detailEntity.getBalanceAmount().toPlainString()));
        }
        // In this mode the summary shows the balance used whatever useBlanceFlag says.
        mViewBinding.tvOrderMoneyInfo.setText(getString(R.string.string_order_confirm_info3, detailEntity.getUseBalanceAmount().toPlainString()));
        mViewBinding.tvPayPrice.setText(getString(R.string.string_order_money, detailEntity.getNeedPayCash().toPlainString()));
        initListener(detailEntity);
    }

    /**
     * Runs on every detail reply; each setOnClickListener replaces the previous listener, so
     * clicks always act on the latest detailEntity.
     */
    private void initListener(PreOrderDetailEntity detailEntity) {
        mViewBinding.celWallet.setOnClickListener(v -> {
            UseSelectWalletDialog dialog = UseSelectWalletDialog.newInstance(detailEntity.getUseBlanceFlag());
            dialog.setSelectWalletListener(isUse -> {
                // Choosing the state already in effect does nothing. Only a change writes
                // useBlanceFlag and reloads through the current mode's call. For example, with
                // useBlanceFlag 0 and the user choosing to use the wallet, the key becomes 1, and
                // the reply repaints the wallet and price rows.
                if (detailEntity.getUseBlanceFlag() == 1 && isUse) {
                    return;
                }
                if (detailEntity.getUseBlanceFlag() == 0 && !isUse) {
                    return;
                }
                if (isUse) {
                    argument.put("useBlanceFlag", 1);
                } else {
                    argument.put("useBlanceFlag", 0);
                }
                if (flag) {
                    mPresenter.getActivityOrderDetail(argument);
                } else {
                    mPresenter.getOrderDetail(argument);
                }
            });
            dialog.show(getSupportFragmentManager(), "UseSelectWalletDialog");
        });
        mViewBinding.celPhone.setOnClickListener(v -> {
            // Editing the phone uses request code 11; the new number comes back through
            // onActivityResult.
            Intent intent = new Intent(mContext, UpdateOrderPhoneActivity.class);
            intent.putExtra("phone", detailEntity.getContactMobile());
            startActivityForResult(intent, 11);
        });

        mViewBinding.tvPay.setOnClickListener(v -> {
            // Disabled before submitting so repeated taps cannot send the order twice; showError
            // and payCancel enable it again.
            mViewBinding.tvPay.setEnabled(false);
            if (umeng == null) {
                umeng = new ArrayMap<>();
            }
            if (flag) {
                mPresenter.saveActivityOrder(argument);
                // In activity mode the id reported as activityId comes from getProductId on the
                // entity.
                umeng.put("activityId", "" + detailEntity.getProductId());
                MobclickAgent.onEvent(mContext, "active_submit_order", umeng);
            } else {
                mPresenter.saveProductOrder(argument);
                umeng.put("goodsId", "" + detailEntity.getProductId());
                MobclickAgent.onEvent(mContext, "goods_submit_order", umeng);
            }
        });
    }


    @Override
    public void showError(ApiResponse response) {
        super.showError(response);
        mViewBinding.tvPay.setEnabled(true);
        if (response.code == ApiResponse.HTTP_ERROR && response.state == 60) {
            finish();
        }
    }

    @Override
    public void resultOrderId(String orderNo, int flag, String goldCoin) {
        if (flag == 1) {
            showMessage("订单已生成，开始支付");
            SelectPayTypeDialog dialog = SelectPayTypeDialog.newInstance(orderNo);
            dialog.setOnPayCallBackState(new SelectPayTypeDialog.OnPayCallBackState() {
                // Enables pay again, yet jump then closes this screen and shows the result page as
                // unpaid.
                @Override
                public void payCancel(String orderId) {
                    showMessage("取消支付");
                    dialog.dismiss();
                    mViewBinding.tvPay.setEnabled(true);
                    setResult(RESULT_OK);
                    // The dialog hands back the order number, which goes into the orderId extra.
                    jump(orderId, false,goldCoin);
                }

                @Override
                public void paySuccess(String orderNo) {
                    Log.i(TAG, "payCancel: 支付成功:" + orderNo);
                    dialog.dismiss();
                    jump(orderNo, true,goldCoin);
                }

                @Override
                public void payError(String orderNo, String msg) {
                    Log.i(TAG, "payError: " + orderNo + "--->" + msg);
                    dialog.dismiss();
                    showMessage(msg);
                    jump(orderNo, false,goldCoin);
                }
            });
            dialog.show(getSupportFragmentManager(), "SelectPayTypeDialog");
        } else if (flag == 11) {
            //钱包支付成功
            jump(orderNo, true,goldCoin);
        }
    }

    /**
     * Opens PayResultActivity with the order number, the gold coins and the success flag, then
     * finishes this screen with RESULT_OK. It does this on cancel and failure too, so the caller
     * can refresh in every case.
     */
    private void jump(String orderId, boolean paySuccess,String goldCoin) {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goldCoins", goldCoin);
        intent.putExtra("flag", paySuccess);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current options unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // The coupon picker's reply. If either id is empty, no coupon is used: useCouponFlag
        // becomes 0 and both ids are removed. For example, couponId "c" with an empty "id" counts
        // as no coupon. Otherwise both ids are stored with flag 1. Both branches reload through
        // getOrderDetail.
        if (requestCode == 1) {
            String couponId = data.getStringExtra("couponId");
            String voucherId = data.getStringExtra("id");
            if (TextUtils.isEmpty(couponId) || TextUtils.isEmpty(voucherId)) {
                argument.put("useCouponFlag", 0);
                argument.remove("voucherId");
                argument.remove("couponId");
                mPresenter.getOrderDetail(argument);
            } else {
                argument.put("voucherId", voucherId);
                argument.put("couponId", couponId);
                argument.put("useCouponFlag", 1);
                mPresenter.getOrderDetail(argument);
            }
        } else if (requestCode == 11) {
            // An empty phone is ignored. A new number is shown and stored as contactMobile for
            // submission without reloading the details.
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                mViewBinding.celPhone.setValue(phone);
                argument.put("contactMobile", phone);
            }
        }
    }

}
