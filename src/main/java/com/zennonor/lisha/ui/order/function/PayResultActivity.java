/*
 * Shows the outcome of a payment that is passed in through intent extras, then lets the user open
 * the order detail or just close the screen. Before setting any views it posts a sticky refresh
 * event aimed at OrderStateFragment. Without an order id the screen closes at once and posts
 * nothing.
 */
package com.zennonor.lisha.ui.order.function;

import android.os.Bundle;
import android.text.TextUtils;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.CommonActivity;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.ActivityPayResultBinding;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.order.fragment.OrderStateFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 *
 */
public class PayResultActivity extends CommonActivity<ActivityPayResultBinding> {


    @Override
    protected ActivityPayResultBinding getViewBind() {
        return ActivityPayResultBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("orderId");
        String goldCoins = getIntent().getStringExtra("goldCoins");
        // A missing "flag" extra counts as a failed payment, because the default is false.
        boolean paySuccess = getIntent().getBooleanExtra("flag", false);
        // A null or empty order id ends the activity, and the return keeps the rest of onCreate
        // from running on a finishing screen.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        //通知订单刷新
        EventBus.getDefault().postSticky(new EventBusModel(OrderStateFragment.class, 0, null));

        if (paySuccess) {
            // goldCoins is formatted only into the success tips. On failure tvTips keeps its
            // layout text.
            mViewBinding.tvTips.setText(getString(R.string.string_pay_success_tips, goldCoins));
            mViewBinding.tvPayState.setText("支付成功");
            mViewBinding.ivPayState.setImageResource(R.drawable.ic_pay_success);
        } else {
            mViewBinding.tvPayState.setText("微信/支付宝，支付失败");
            mViewBinding.ivPayState.setImageResource(R.drawable.ic_pay_error);
        }
        // Opens the detail for the same order id and closes this screen, so going back does not
        // return to the result.
        mViewBinding.tvLookOrder.setOnClickListener(v -> {
            OrderDetailActivity.startAct(PayResultActivity.this, orderId);
            finish();
        });

        mViewBinding.tvJump.setOnClickListener(v -> {
            finish();
        });

    }

}
