/*
 * Loads the coupons for a store and product, lets the user pick one, and returns the choice to the
 * caller through setResult. onCreate checks the ids and asks the presenter for the list.
 * resultOrderCoupone sets up the list, the click handling and the confirm button once the data
 * arrives. The adapter holds the selection and starts from the voucherId passed in. Confirming
 * with nothing selected returns an empty voucherId; otherwise it returns couponId and id.
 */
package com.zennonor.lisha.ui.order.function;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivitySelectOrderCouponBinding;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.ui.order.adapter.SelectCouponAdapter;
import com.zennonor.lisha.ui.order.iview.ICouponView;
import com.zennonor.lisha.ui.order.presenter.CouponPresenter;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 选择订单优惠券
 *
 */
public class SelectOrderCouponActivity extends BaseActivity<ICouponView,
        CouponPresenter, ActivitySelectOrderCouponBinding> implements ICouponView {

    private static final String TAG = "SelectOrderCouponActivi";
    private String voucherId;
    /**
     * Passed unchanged to the adapter. If the extra is missing it is -1.
     */
    private int buyFlag;

    @Override
    protected CouponPresenter getPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected ActivitySelectOrderCouponBinding getViewBind() {
        return ActivitySelectOrderCouponBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buyFlag and voucherId are not checked, so a missing voucherId is null.
        buyFlag = getIntent().getIntExtra("buyFlag", -1);
        int storeId = getIntent().getIntExtra("storeId", -1);
        int productId = getIntent().getIntExtra("productId", -1);
        voucherId = getIntent().getStringExtra("voucherId");

        // Both ids are required. -1 is the default returned when the extra is missing.
        if (storeId == -1 || productId == -1) {
            Log.i(TAG, "onCreate: wewewewe");
            finish();
            return;
        }

        mPresenter.voucherList2(storeId, productId);
    }


    /**
     * Called by the presenter with the loaded list. For a null or empty list the confirm button is
     * hidden but keeps its layout space, and the adapter still receives the list.
     */
    @Override
    public void resultOrderCoupone(List<OrderCouponeEntity> entityList) {
        if (entityList == null || entityList.isEmpty()) {
            mViewBinding.tvConFirm.setVisibility(View.INVISIBLE);
        }

        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        InDividerItemDecoration decoration = new InDividerItemDecoration(
                this, 1, R.drawable.shape_devider_line_height5);
        decoration.setOneHeight(true);
        mViewBinding.mRecycleView.addItemDecoration(decoration);

        SelectCouponAdapter couponAdapter = new SelectCouponAdapter(this, entityList, buyFlag, voucherId);
        mViewBinding.mRecycleView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new OnItemClickListener<OrderCouponeEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderCouponeEntity data, int position) {
                // A suitFlag of 0 marks a coupon that cannot be used. Clicking it only shows a
                // message and leaves the current selection as it is.
                if (data.getSuitFlag() == 0) {
                    showMessage("该优惠券不可用");
                } else {
                    // The adapter records both the coupon id and the position. The confirm button
                    // reads back only the position.
                    couponAdapter.setPosition(data.getId(), position);
                }
            }
        });

        mViewBinding.tvConFirm.setOnClickListener(v -> {
            int selectPosition = couponAdapter.getSelectPosition();
            // -1 means no coupon is selected. The result then carries voucherId "" instead of
            // couponId and id, so the caller can tell the two cases apart by key.
            if (selectPosition == -1) {
                //不使用优惠券
                Intent intent = new Intent();
                intent.putExtra("voucherId", "");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                OrderCouponeEntity item = couponAdapter.getItem(selectPosition);
                // If the item is null, the handler returns without setting a result or finishing,
                // and the screen stays open.
                if (item == null) return;
                String couponId = item.getCouponId();
                String id = item.getId();
                Intent intent = new Intent();
                intent.putExtra("couponId", couponId);
                intent.putExtra("id", id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
