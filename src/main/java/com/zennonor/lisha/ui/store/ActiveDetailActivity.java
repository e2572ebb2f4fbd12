/*
 * Shows one store activity's detail page. onCreate builds a request map from the intent id,
 * getArrayArgument and any saved city coordinates, then asks ActivePresenter for the detail, which
 * arrives in resultActivityDetail. That callback fills the views, wires sharing, starts a
 * countdown to the end time and decides whether the buy button stays clickable; the store fragment
 * is added only when it does. An EventBus action 1001 stores the current token in the same map and
 * reloads. The single countdown timer is replaced whenever a new one starts and is cancelled in
 * onDestroy.
 */
package com.zennonor.lisha.ui.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.ActivityActiveDetailBinding;
import com.zennonor.lisha.entity.ActivityEntity;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderConfirmActivity;
import com.zennonor.lisha.ui.personal.OfficialAccountActivity;
import com.zennonor.lisha.ui.store.fragment.ActivityStoreFragment;
import com.zennonor.lisha.ui.store.iview.IActiveView;
import com.zennonor.lisha.ui.store.presenter.ActivePresenter;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.AppManager;
import com.zennonor.lisha.utils.FloatingViewHelp;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.dialog.WxShareDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveDetailActivity extends BaseActivity<IActiveView, ActivePresenter, ActivityActiveDetailBinding> implements IActiveView {
    private static final String TAG = "ActiveDetailActivity";
    //上个界面传递
    private String id;
    /**
     * Request parameters reused for every detail request, including reloads from onEvent. It is
     * null if onCreate returned early for a missing id.
     */
    private ArrayMap<String, Object> arrayMap;
    /**
     * The one live countdown, replaced by downTime and cancelled in onDestroy so its callbacks
     * stop touching the views.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Callers must pass a non-empty id; otherwise onCreate logs and returns without loading
     * anything.
     */
    public static void startAct(Context mContext, String id) {
        Intent activeIntent = new Intent(mContext, ActiveDetailActivity.class);
        activeIntent.putExtra("id", id);
        mContext.startActivity(activeIntent);
    }

    @Override
    protected ActivePresenter getPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected ActivityActiveDetailBinding getViewBind() {
        return ActivityActiveDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // Returning here skips EventBus registration, the click wiring and the detail request,
        // leaving the page unfilled.
        if (TextUtils.isEmpty(id)) {
            Log.i(TAG, "onCreate: id不能为空");
            return;
        }
        EventBus.getDefault().register(this);

        // Coordinates are added only when a city address has been saved; without one, the request
        // still goes out.
        AddressEntity mAddress = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
        arrayMap = getArrayArgument();
        arrayMap.put("id", id);
        if (mAddress != null){
            arrayMap.put("longitude", mAddress.getLongitude());
            arrayMap.put("latitude", mAddress.getLatitude());
        }

        mViewBinding.tvToHome.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        mViewBinding.tvToKeFu.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OfficialAccountActivity.class);
            intent.putExtra("IS_Official_Account_TAG", false);
            startActivity(intent);
        });
        // Posted so the title bar has been laid out and getTop returns its real position before
        // the floating view is attached.
        mViewBinding.mCommonTitle.post(() -> FloatingViewHelp.attachedView(
                ActiveDetailActivity.this,
                mViewBinding.mCommonTitle.getRightImageView(),
                mViewBinding.mCommonTitle.getTop()
        ));

        mPresenter.getActiveDetail(arrayMap);
    }

    /**
     * Analytics payload for the buy tap, created on the first tap and reused afterwards; it only
     * ever carries goodsId.
     */
    private ArrayMap<String, String> map = null;

    @Override
    public void resultActivityDetail(ActivityEntity activityEntity) {
        // Sharing is wired on every result, even when the buy button ends up disabled. The share
        // reward request is sent only when a login token exists.
        mViewBinding.mCommonTitle.setIvRightOnClickListener(v ->
                WxShareDialog.newInstance(activityEntity.getName(),
                        "", UrlBase.H5_ACTIVITY_DETAIL + activityEntity.getId(),
                        UrlBase.getImageUrl(activityEntity.getZipImage()))
                        .setOnShareActionListener(() -> {
                            MobclickAgent.onEvent(mContext, "active_share");
                            if(TextUtils.isEmpty(MainApp.getInstance().getToken())){
                                return;
                            }
                            mPresenter.shareReward(activityEntity);
                        })
                        .show(getSupportFragmentManager(), "WxShareDialog"));
        GlideUtil.getInstance().loadDefaultImage(mViewBinding.ivImage, UrlBase.getImageUrl(activityEntity.getImage()));
        mViewBinding.tvActivePrice.setText(getString(R.string.string_price_label, activityEntity.getPrice()));
        mViewBinding.tvActivityRule.setText(activityEntity.getActivityRule());
        mViewBinding.tvReturnRule.setText(activityEntity.getReturnRule());
        mViewBinding.mCommonTitle.setTitleText(activityEntity.getName());
        mViewBinding.tvRelCount.setText(getString(R.string.string_for_sale, activityEntity.getSalesCount()));

        // The invitation entrance comes from a cached EntranceEntity; without one, nothing is
        // loaded or wired for that image here.
        EntranceEntity mEntrance = MMKVTools.getInstance().getObject("EntranceEntity", EntranceEntity.class);
        if (mEntrance != null) {
            GlideUtil.getInstance().loadRoundedImage2(mViewBinding.ivActivityGif, UrlBase.getImageUrl(mEntrance.getThumbnail()));
            mViewBinding.ivActivityGif.setOnClickListener(v ->
                    startActivity(new Intent(mContext, InvitationFriendActivity.class)
                            .putExtra("requestId",mEntrance.getId())));
        }
        // The label is set from status first, and later checks may overwrite it. For example, an
        // ended activity shows the close text whatever its status.
        if (activityEntity.getStatus() == 1) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_activity_loading));
        } else if (activityEntity.getStatus() == 2) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_goods_buy));
        } else if (activityEntity.getStatus() == 3) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_activity_close));
        }
        // Both times come from the entity, so the countdown is measured against its now value
        // rather than the device clock. For example, now=1,000,000 and endTime=4,600,000 give a
        // one-hour timer.
        long now = activityEntity.getNow();
        long endTime = activityEntity.getEndTime();
        // An ended activity gets no timer, no click handler and no store fragment.
        if (now >= endTime) {
            mViewBinding.tvToBuy.setEnabled(false);
            mViewBinding.tvToBuy.setText(getString(R.string.string_activity_close));
            return;
        }
        // The countdown starts before the purchase, stock and status checks, so it runs even when
        // one of them then disables the button.
        downTime(endTime, now);

        //已经购买过
        if (activityEntity.getBuyFlag() == 1) {
            mViewBinding.tvToBuy.setEnabled(false);
            mViewBinding.tvToBuy.setText("已购买过");
            return;
        }

        // With stock below 1 the button is disabled, even though status and countdown would allow
        // buying.
        if (activityEntity.getStock() < 1) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_stock_end));
            mViewBinding.tvToBuy.setEnabled(false);
            return;
        }
        // Only status 2 reaches the click handler. For status 1 or 3 the button is disabled and
        // the label set above stays.
        if (activityEntity.getStatus() != 2) {
            mViewBinding.tvToBuy.setEnabled(false);
            return;
        }
        mViewBinding.tvToBuy.setOnClickListener(v -> {
            if (map == null) {
                map = new ArrayMap<>();
            }
            map.put("goodsId", activityEntity.getId());
            MobclickAgent.onEvent(mContext, "active_pre_look_order", map);
            // Without a token the user is offered the login screen instead of the order page, and
            // this tap ends there.
            if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                DoubleActionDialog.newInstance(getString(R.string.string_login_doc))
                        .setItemActionListener(() -> {
                            Intent mLogin = new Intent(mContext, LoginActivity.class);
                            startActivity(mLogin);
                        }).show(getSupportFragmentManager(), "DoubleActionDialog");
                return;
            }
            OrderConfirmActivity.startAct(ActiveDetailActivity.this, activityEntity.getId(), true);
        });
        // commitNow adds the store fragment synchronously. replace keeps a single instance in
        // R.id.content when the detail loads again, as after an onEvent reload.
        Fragment mFragment = ActivityStoreFragment.newInstance(id);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, mFragment, "ActivityStoreFragment")
                .commitNow();
    }

    @Override
    public void shareRewardResult(ActivityEntity activityEntity) {

    }

    private void downTime(long endTime, long currentTime) {
        // Rebuilt on every result with the time left until endTime.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The duration is positive because the caller returns when now >= endTime. Ticks arrive
        // once per second.
        mCountDownTimer = new CountDownTimer(endTime - currentTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 90,061,000 ms gives day=1, hour=25-24=1, min=1501-1440-60=1 and
                // s=90061-86400-3600-60=1. Each unit is the total in that unit minus the larger
                // units already counted.
                long t1 = millisUntilFinished;
                long day = t1 / (24 * 60 * 60 * 1000);
                long hour = (t1 / (60 * 60 * 1000) - day * 24);
                long min = ((t1 / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long s = (t1 / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                // At a day or more, seconds are dropped and days, hours and minutes are shown;
                // under a day, hours, minutes and seconds are shown. For example, 3,725,000 ms
                // shows 01 小时 02 05.
                if (day >= 1) {
                    mViewBinding.tvOneTime.setText(String.format("%02d", day));
                    mViewBinding.tvTimeUnit.setText("天");
                    mViewBinding.tvTwoTime.setText(String.format("%02d", hour));
                    mViewBinding.tvThreeTime.setText(String.format("%02d", min));
                } else {
                    mViewBinding.tvOneTime.setText(String.format("%02d", hour));
                    mViewBinding.tvTimeUnit.setText("小时");
                    mViewBinding.tvTwoTime.setText(String.format("%02d", min));
                    mViewBinding.tvThreeTime.setText(String.format("%02d", s));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, only the button is disabled; its label is left as it was.
                mViewBinding.tvToBuy.setEnabled(false);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 1 disables the button and closes this page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mViewBinding.tvToBuy.setEnabled(false);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel model) {
        if (model.getAction() == 1001) {
            // The token is written into the shared map, so this reload and any later request carry
            // it, and the whole detail is fetched again.
            if (arrayMap != null) {
                arrayMap.put("accessToken", MainApp.getInstance().getToken());
                mPresenter.getActiveDetail(arrayMap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If no MainActivity is on the stack, back opens the main screen and finishes this page
        // instead of only closing it.
        if (!AppManager.getInstance().hasActivity(MainActivity.class)) {
            AppManager.getInstance().toMainAct(mContext);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer come before super, so no event or tick reaches
        // this activity after teardown.
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


}
