/*
 * Shows one coupon identified by the couponId extra, lets the user claim and share it, and lists
 * goods in a recycler view. onCreate checks the id, sets up the list and asks the presenter for
 * coupon details; the presenter answers through resultCouponReceiveInfo and resultGoods. Claiming
 * goes through saveCoupon, whose outcome arrives in saveCouponResult or showError, and both of
 * these turn the receive button back on.
 */
package com.zennonor.lisha.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityNewReceiveCouponBinding;
import com.zennonor.lisha.entity.CouponReceiveEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.ReceiveCouponResponseEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.coupon.iview.IReceiveCouponView;
import com.zennonor.lisha.ui.coupon.presenter.ReceiveCouponPresenter;
import com.zennonor.lisha.ui.goods.adapter.GoodsAdapter;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.dialog.ReceiveCouponDialogFragment;
import com.zennonor.lisha.widget.dialog.WxShareDialog;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 优惠券领取页面
 */
public class NewReceiveCouponActivity extends BaseActivity<IReceiveCouponView, ReceiveCouponPresenter, ActivityNewReceiveCouponBinding>
        implements IReceiveCouponView {
    /**
     * Set once in onCreate from the intent extra and reused by the receive click handler.
     */
    private String couponId;
    private GoodsAdapter mGoodsAdapter;

    @Override
    protected ReceiveCouponPresenter getPresenter() {
        return new ReceiveCouponPresenter();
    }

    @Override
    protected ActivityNewReceiveCouponBinding getViewBind() {
        return ActivityNewReceiveCouponBinding.inflate(getLayoutInflater());
    }

    /**
     * Entry point for other screens: passes the coupon id as the couponId extra that onCreate
     * reads.
     */
    public static void newInstance(String couponId, Context context) {
        context.startActivity(new Intent(context, NewReceiveCouponActivity.class)
                .putExtra("couponId", couponId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.couponId = getIntent().getStringExtra("couponId");
        // A missing or empty id ends the screen before any view setup or request.
        if (TextUtils.isEmpty(couponId)) {
            showMessage("ID不能为空");
            finish();
            return;
        }
        initView();
        mPresenter.couponDetail(couponId);
    }

    /**
     * Must run before goods arrive, since resultGoods writes into the mGoodsAdapter created here.
     */
    private void initView() {
        ((ActivityNewReceiveCouponBinding) mViewBinding).mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((ActivityNewReceiveCouponBinding) mViewBinding).mRecycleView.setItemAnimator(null);
        ((ActivityNewReceiveCouponBinding) mViewBinding).mRecycleView.setHasFixedSize(true);
        ((ActivityNewReceiveCouponBinding) mViewBinding).mRecycleView.addItemDecoration(new InDividerItemDecoration(this));
        mGoodsAdapter = new GoodsAdapter(this);
        ((ActivityNewReceiveCouponBinding) mViewBinding).mRecycleView.setAdapter(mGoodsAdapter);
    }

    /**
     * Fills the coupon card from the detail response and wires the receive and share actions; runs
     * each time details arrive, replacing earlier listeners.
     */
    @Override
    public void resultCouponReceiveInfo(CouponReceiveEntity data) {
        //设置优惠券名称
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponName.setText(data.getName());
        //设置优惠券类型
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponType.setText(data.getCouponTypeText());
        //设置优惠券使用时间
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponEndTime.setText(mContext.getString(R.string.string_coupon_date
                , data.getValidityTime()));
        //设置 优惠券 满 减
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvMenKan.setText(data.getAmountLimitStr());
        //优惠券金额
        switch (data.getCouponType()) {
            // Amount-off coupon: the amount is passed through removeZero, formatted with the price
            // label and styled by getShowMoney with size 30.
            case 1:
                //满 减
                ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponPrice.setText(StringUtils.getShowMoney(mContext,
                        mContext.getString(R.string.string_price_label, StringUtils.removeZero(data.getAmountStr()))
                        , 30));
                break;
            // Discount coupon: the size-30 span covers only the last character, e.g. for a
            // 5-character text the range is 4 to 5.
            case 2:
                //折扣
                String zhekuText = mContext.getString(R.string.string_coupon_zk, StringUtils.removeZero(data.getAmountStr()));
                ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponPrice.setText(
                        StringUtils.getShowTextSize(mContext, zhekuText
                                , zhekuText.length() - 1, zhekuText.length(), 30)
                );
                break;
            // Exchange coupon shows a fixed character instead of an amount; any other type leaves
            // the price text unchanged.
            case 3:
                //兑
                ((ActivityNewReceiveCouponBinding) mViewBinding).tvCouponPrice.setText("兑");
                break;
        }

        ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setEnabled(data.getReceiveFlag() == 1);
        // When the coupon can't be claimed, the button shows the server's message and, being
        // disabled, ignores taps.
        if (data.getReceiveFlag() == 1) {
            ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setText("领取优惠券");
        } else {
            ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setText(data.getMessage());
        }

        //领取 优惠券
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setOnClickListener(v -> {
            if (TextUtils.isEmpty(couponId)) {
                return;
            }
            // Without a login token the user is offered the login screen instead of a claim
            // request.
            if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                DoubleActionDialog.newInstance(getString(R.string.string_login_doc))
                        .setItemActionListener(() -> startActivity(new Intent(mContext, LoginActivity.class)))
                        .show(getSupportFragmentManager(), "DoubleActionDialog");
                return;
            }
            ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setEnabled(false);
            // The button was just disabled to block repeated claims while this request runs;
            // saveCouponResult or showError turns it back on.
            mPresenter.saveCoupon(couponId);
        });
        //分享
        ((ActivityNewReceiveCouponBinding) mViewBinding).mCommonTitle.setIvRightOnClickListener(v ->
                WxShareDialog.newInstance(data.getName(), data.getDescription()
                        , UrlBase.H5_COUPON + data.getId(), UrlBase.getImageUrl(data.getImage()))
                        .show(getSupportFragmentManager(), WxShareDialog.class.getName()));
        //详细规则
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvRules.setText(data.getDescription());
    }

    @Override
    public void resultGoods(List<IGoodProvide> goods) {
        // Replaces the adapter's items with the goods sent by the presenter.
        mGoodsAdapter.setData(goods);
    }

    @Override
    public void saveCouponResult(ReceiveCouponResponseEntity data) {
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setEnabled(true);
        ReceiveCouponDialogFragment fragment = ReceiveCouponDialogFragment.newInstance(data.getVoucherId());
        // Confirming the dialog closes this screen.
        fragment.setMDialogItemActionListener(() -> finish());
        fragment.show(getSupportFragmentManager(), ReceiveCouponDialogFragment.class.getName());
    }

    @Override
    public void showError(ApiResponse err) {
        ((ActivityNewReceiveCouponBinding) mViewBinding).tvReceive.setEnabled(true);
        // Re-enabling first lets the user retry a failed claim after the base class reports the
        // error.
        super.showError(err);
    }
}
