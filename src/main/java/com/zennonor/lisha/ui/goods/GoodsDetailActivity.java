/*
 * Shows the detail page of one goods item: onCreate reads a goods id from the launching intent,
 * asks GoodsPresenter for the detail, and resultGoodsDetail fills the title, banner, price block,
 * store card, description rows, the store's other products, description images, comments fragment
 * and buy button. Scrolling the NestedScrollView highlights one of three tab labels by comparing
 * the scroll offset with the tops of three section headers, and tapping a tab scrolls to its
 * section. An EventBus event with action 1001 requests the detail again, which reruns the whole
 * fill. The comments fragment reports its list back through resultCallBack, which shows or hides
 * the comments header and tab.
 */
package com.zennonor.lisha.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ResultCallBackDataListener;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.ActivityGoodsDetailBinding;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.entity.GoodsDetailEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.goods.fragment.CommentsFragment;
import com.zennonor.lisha.ui.goods.iview.IGoodsView;
import com.zennonor.lisha.ui.goods.presenter.GoodsPresenter;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.MainActivity;
import com.zennonor.lisha.ui.order.OrderConfirmActivity;
import com.zennonor.lisha.ui.personal.OfficialAccountActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.FloatingViewHelp;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.StringUtils;
import com.zennonor.lisha.widget.bannerview.ImageAdapter;
import com.zennonor.lisha.widget.dialog.CallPhoneBottomDialog;
import com.zennonor.lisha.widget.dialog.DoubleActionDialog;
import com.zennonor.lisha.widget.dialog.WxShareDialog;
import com.zennonor.lisha.widget.view.GoodsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view (IGoodsView) and the listener that receives the comment list
 * from CommentsFragment.
 */
public class GoodsDetailActivity extends BaseActivity<IGoodsView, GoodsPresenter, ActivityGoodsDetailBinding>
        implements IGoodsView, ResultCallBackDataListener {
    private static final String TAG = "GoodsDetailActivity";
    /**
     * Tab labels in index order 0, 1, 2, matching the indices passed to selectTips; cleared and
     * set to null in onDestroy.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Kept so that onEvent can request the same goods detail again.
     */
    private String id;
    private CommentsFragment mCommentsFragment;
    /**
     * Analytics parameters for the buy tap, created on the first tap and reused, with goodsId
     * overwritten on each tap.
     */
    private ArrayMap<String, String> map =
            null;

    /**
     * The id goes under the "id" extra read by onCreate; a missing or empty id makes the new
     * screen finish at once.
     */
    public static void startAct(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected GoodsPresenter getPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected ActivityGoodsDetailBinding getViewBind() {
        return ActivityGoodsDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Original size keeps each description image's intrinsic width and height, which addImage uses
     * for the aspect ratio; RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // Without an id there is nothing to load, so the screen closes before registering with
        // EventBus or sending any request.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        mPresenter.getGoodsDetail(id);
        initView();
    }

    private void initView() {
        // The d40 dimension in pixels, used as the offset when scrolling to a section and as the
        // early margin before the comments tab is selected.
        int d40 = (int) getResources().getDimension(R.dimen.d40);

        // Posted so it runs after layout, when the title's top and right image view have their
        // real positions.
        mViewBinding.mCommonTitle.post(() -> FloatingViewHelp.attachedView(GoodsDetailActivity.this, mViewBinding.mCommonTitle.getRightImageView(), mViewBinding.mCommonTitle.getTop()));

        // Example with tipsTop 500, tipsInfoTop 1200, tipsCommentsTop 2000 and d40 100 px: scrollY
        // 300 hides flTop and selects no tab, 800 shows flTop and selects tab 0, 1500 selects tab
        // 1, 1900 selects tab 2 because 1900 ≥ 2000 − 100. Only the first branch makes flTop
        // visible and only the last hides it; the other two leave its visibility unchanged.
        mViewBinding.mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int tipsTop = mViewBinding.tvTips.getTop();
            int tipsInfoTop = mViewBinding.tvTipsInfo.getTop();
            int tipsCommentsTop = mViewBinding.tvTipsComments.getTop();
            if (scrollY >= tipsTop && scrollY < tipsInfoTop) {
                mViewBinding.flTop.setVisibility(View.VISIBLE);
                selectTips(0);
            } else if (scrollY >= tipsInfoTop && scrollY < tipsCommentsTop - d40) {
                selectTips(1);
            } else if (scrollY >= tipsCommentsTop - d40) {
                selectTips(2);
            } else {
                mViewBinding.flTop.setVisibility(View.INVISIBLE);
                selectTips(-1);
            }
        });
        // Order of insertion fixes which label each selectTips index refers to.
        textViews.add(mViewBinding.tvTips1);
        textViews.add(mViewBinding.tvTips2);
        textViews.add(mViewBinding.tvTips3);
        mViewBinding.tvTips1.setOnClickListener(v -> {
            // Scrolls so the section header sits d40 below the top, then selects the tab directly
            // rather than relying on the scroll listener.
            mViewBinding.mNestedScrollView.scrollTo(0, mViewBinding.tvTips.getTop() - d40);
            selectTips(0);
        });
        mViewBinding.tvTips2.setOnClickListener(v -> {
            mViewBinding.mNestedScrollView.scrollTo(0, mViewBinding.tvTipsInfo.getTop() - d40);
            selectTips(1);
        });
        mViewBinding.tvTips3.setOnClickListener(v -> {
            mViewBinding.mNestedScrollView.scrollTo(0, mViewBinding.tvTipsComments.getTop() - d40);
            selectTips(2);
        });

        mViewBinding.tvToHome.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            // Starts MainActivity with NEW_TASK from this screen's context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        mViewBinding.tvToKeFu.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OfficialAccountActivity.class);
            intent.putExtra("IS_Official_Account_TAG", false);
            startActivity(intent);
        });
    }

    @Override
    public void showError(ApiResponse entity) {
        super.showError(entity);
    }

    /**
     * Selects only the label at index; -1 or any index outside 0 to 2 deselects all three.
     */
    private void selectTips(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            if (index == i) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    @Override
    public void resultGoodsDetail(GoodsDetailEntity data) {
        mViewBinding.mCommonTitle.setTitleText(data.getName());
        mViewBinding.mCommonTitle.setIvRightOnClickListener(v -> {
            List<String> images = data.getImages();
            // The share dialog gets a null image URL when the goods has no images.
            String imgUrl = null;
            if (images != null && !images.isEmpty()) {
                imgUrl = UrlBase.getImageUrl(images.get(0));
            }
            WxShareDialog.newInstance(data.getName(), "", UrlBase.H5_GOODS_DETAIL + data.getId(), imgUrl)
                    .setOnShareActionListener(() -> {
                        MobclickAgent.onEvent(mContext, "goods_share");
                        // A share reward is requested only when a login token is present.
                        if (!TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                            mPresenter.shareReward(data);
                        }
                    })
                    .show(getSupportFragmentManager(), "WxShareDialog");
        });

        initBanner(data);

        executeGoodsPriceData(data);

        initStoreInfo(data);

        initOtherInfo(data);

        mCommentsFragment = CommentsFragment.newInstance(data.getId());
        // commitNowAllowingStateLoss applies the replace synchronously, also after state was saved.
        // On a reload, the replace swaps the earlier comments fragment rather than stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, mCommentsFragment, CommentsFragment.class.getSimpleName()).commitNowAllowingStateLoss();
        // Stock is checked before status, so an item with no stock shows the sold-out text even
        // when its status is 0.
        if (data.getStock() < 1) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_stock_end));
            mViewBinding.tvToBuy.setEnabled(false);
            return;
        } else if (data.getStatus() == 0) {
            mViewBinding.tvToBuy.setText(getString(R.string.string_goods_close));
            mViewBinding.tvToBuy.setEnabled(false);
        } else {
            mViewBinding.tvToBuy.setText(getString(R.string.string_goods_buy));
            mViewBinding.tvToBuy.setEnabled(true);
        }
        mViewBinding.tvToBuy.setOnClickListener(v -> {
            if (map == null) {
                map = new ArrayMap<>();
            }
            map.put("goodsId", data.getId());
            MobclickAgent.onEvent(mContext, "goods_pre_look_order", map);
            // Without a token the tap opens a dialog whose action goes to login, and no order is
            // started.
            if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                DoubleActionDialog.newInstance(getString(R.string.string_login_doc))
                        .setItemActionListener(() -> startActivity(new Intent(mContext, LoginActivity.class)))
                        .show(getSupportFragmentManager(), "DoubleActionDialog");
                return;
            }
            OrderConfirmActivity.startAct(this, data.getId());
        });

        // Cached entrance data from MMKV; when it is absent the activity image is neither loaded
        // nor clickable.
        EntranceEntity entranceEntity = MMKVTools.getInstance().getObject("EntranceEntity", EntranceEntity.class);
        if (entranceEntity != null) {
            GlideUtil.getInstance().loadRoundedImage2(mViewBinding.ivActivityGif, UrlBase.getImageUrl(entranceEntity.getThumbnail()));
            mViewBinding.ivActivityGif.setOnClickListener(v -> {
               startActivity(new Intent(mContext, InvitationFriendActivity.class).putExtra("requestId", entranceEntity.getId()));
            });
        }
    }

    /**
     * With no images the banner gets no adapter; the side buffer is set to the image count only
     * when there are at least two images.
     */
    private void initBanner(GoodsDetailEntity data) {
        List<String> images = data.getImages();
        if (images == null || images.isEmpty()) {
            return;
        }
        mViewBinding.banner.setAdapter(new ImageAdapter(images, this));
        if (images.size() > 1) {
            mViewBinding.banner.setmSideBuffer(images.size());
        }
    }

    /**
     * Price rules: with no token, or with a token and buyFlag other than 1, the active price is
     * shown with size styling over characters 0 to 4 at 14; with a token and buyFlag 1, the sales
     * price is shown plain. The cost price is always shown struck through.
     */
    private void executeGoodsPriceData(GoodsDetailEntity data) {
        mViewBinding.tvGoodsDetailName.setText(data.getName());
        if (TextUtils.isEmpty(data.getCouponId())) {
            // INVISIBLE keeps the coupon label's space in the layout.
            mViewBinding.tvGoodsCoupon.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.tvGoodsCoupon.setVisibility(View.VISIBLE);
            mViewBinding.tvGoodsCoupon.setText(getString(R.string.string_coupon_end, data.getIPrice()));
        }
        if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
            String price = getString(R.string.string_goods_price, data.getIActivePrice());
            mViewBinding.tvGoodsDetailMoney.setText(StringUtils.getShowTextSize(GoodsDetailActivity.this, price, 0, 4, 14));
        } else {
            if (data.getBuyFlag() == 1) {
                mViewBinding.tvGoodsDetailMoney.setText(getString(R.string.string_price_label, data.getISalesPrice()));
            } else {
                String price = getString(R.string.string_goods_price, data.getIActivePrice());
                mViewBinding.tvGoodsDetailMoney.setText(StringUtils.getShowTextSize(GoodsDetailActivity.this, price, 0, 4, 14));
            }
        }
        mViewBinding.tvGoodsDetailOldMoney.setText(getString(R.string.string_price_label, data.getICostPrice()));
        mViewBinding.tvGoodsDetailOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //文字中部添加一条横线
    }

    /**
     * A null store leaves the store card unfilled and without click listeners; the listeners below
     * capture this store object.
     */
    private void initStoreInfo(GoodsDetailEntity data) {
        StoreEntity store = data.getStore();
        if (store == null) {
            return;
        }

        GlideUtil.getInstance().loadItemRoundImage(mViewBinding.storeInfo.ivStoreIcon, UrlBase.getImageUrl(store.getCoverImage()));
        mViewBinding.storeInfo.ivStoreName.setText(store.getName());
        mViewBinding.storeInfo.tvStoreWorkTime.setText(getString(R.string.string_work_time, store.getBusinessStartTime()));
        mViewBinding.storeInfo.tvStoreAddress.setText(getString(R.string.string_store_address, store.getAddress()));
        mViewBinding.storeInfo.tvStorePhone.setText(getString(R.string.string_store_phone, store.getContactMobile()));
        mViewBinding.storeInfo.tvStorePhone.setOnClickListener(v -> {
            CallPhoneBottomDialog.newInstance(store.getContactMobile()).show(getSupportFragmentManager(), "GoodsDetailActivity");
            MobclickAgent.onEvent(mContext, "goods_call_phone");
        });

        mViewBinding.storeInfo.tvStoreAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, OpenMapActivity.class);
            intent.putExtra("latitude", store.getLatitude());
            intent.putExtra("longitude", store.getLongitude());
            intent.putExtra("storeName", store.getName());
            intent.putExtra("storeAddress", store.getAddress());
            startActivity(intent);
            MobclickAgent.onEvent(mContext, "goods_open_map");
        });

        mViewBinding.storeInfo.getRoot().setOnClickListener(v -> {
           Intent intent = new Intent(this, StoreDetailActivity.class);
           intent.putExtra("id", store.getId());
           startActivity(intent);
        });
    }

    /**
     * Fills the description rows, each with its value highlighted in color333333 at 12; the
     * duration row is set only when a duration is present, and its highlighted part has the "分钟"
     * suffix appended.
     */
    private void initOtherInfo(GoodsDetailEntity data) {
        mViewBinding.desc.tvTuiKuan.setText(data.getRefundDesc());

        mViewBinding.desc.tvTermTime.setText(StringUtils.getDetailTextColor(this,
                getString(R.string.string_you_xiao_qi, data.getAvailableDays()),
                data.getAvailableDays(),
                ContextCompat.getColor(this, R.color.color333333),
                12.0F));
        mViewBinding.desc.tvSuitPersonnel.setText(StringUtils.getDetailTextColor(this,
                getString(R.string.string_ren_qun, data.getSexLabel()),
                data.getSexLabel(),
                ContextCompat.getColor(this, R.color.color333333),
                12.0F));
        mViewBinding.desc.tvYuYue.setText(StringUtils.getDetailTextColor(this,
                getString(R.string.string_make_info, data.getReservation()),
                data.getReservation(),
                ContextCompat.getColor(this, R.color.color333333),
                12.0F));
        if (!TextUtils.isEmpty(data.getDuration())) {
            mViewBinding.desc.tvXMSC.setText(StringUtils.getDetailTextColor(this,
                    getString(R.string.string_goods_time, data.getDuration()),
                    data.getDuration() + "分钟",
                    ContextCompat.getColor(this, R.color.color333333),
                    12.0F));
        }
        mViewBinding.desc.tvNotice.setText(data.getNotice());

        StoreEntity storeEntity = data.getStore();
        List<GoodsEntity> products = storeEntity != null ? storeEntity.getProducts() : null;
        // The other-products section is hidden when the store is missing or has zero or one
        // product.
        if (products == null || products.size() <= 1) {
            mViewBinding.llGoodsItemRoot.setVisibility(View.GONE);
        } else {
            LinearLayout llOtherProductRoot = mViewBinding.llOtherProductRoot;
            // Cleared first so a reload does not add the products a second time.
            llOtherProductRoot.removeAllViews();
            for (GoodsEntity goodsEntity : storeEntity.getProducts()) {
                // Null entries in the product list are skipped.
                if (goodsEntity == null) {
                    continue;
                }
                GoodsView goodsView = (GoodsView) LayoutInflater.from(this).inflate(R.layout.item_goods_view2, llOtherProductRoot, false);
                goodsView.setData(goodsEntity);
                llOtherProductRoot.addView(goodsView);
            }
        }

        List<String> descImages = data.getDescImages();
        if (descImages == null || descImages.isEmpty()) {
            return;
        }
        // Cleared before adding so a reload does not duplicate the images.
        mViewBinding.llImages.removeAllViews();
        for (int i = 0; i < descImages.size(); i++) {
            String path = descImages.get(i);
            // Each image view is added only when its load finishes, so the on-screen order follows
            // completion order; position is not used by addImage.
            addImage(path, i);
        }

    }

    /**
     * Loads one description image into a custom target and builds an ImageView for it on success;
     * a failed load adds nothing.
     */
    private void addImage(String path, int position) {
        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(UrlBase.getImageUrl(path))
                .into(new CustomTarget<Drawable>() {
                    // Nothing is released here, so the added view keeps its drawable.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Example: a 750×1500 image on a 1080-pixel-wide screen gets height 1500 ×
                        // 1080 / 750 = 2160, shown at 1080×2160.
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();
                        ImageView imageView = new ImageView(GoodsDetailActivity.this.mContext);
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        // scale the image to the screen width, keeping its aspect ratio
                        float sca = (float) imageHeight * 1f * screenWidth / ((float) imageWidth);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth, (int) sca);
                        mViewBinding.llImages.addView(imageView, linearParams);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the presenter call and the later view updates start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel eventBusModel) {
        // Action 1001 triggers a full reload of the same goods; other actions are ignored.
        if (eventBusModel.getAction() == 1001 && !TextUtils.isEmpty(id)) {
            mPresenter.getGoodsDetail(id);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches this activity during teardown.
        EventBus.getDefault().unregister(this);
        if (textViews != null) {
            textViews.clear();
            textViews = null;
        }
        super.onDestroy();
    }

    @Override
    public void resultCallBack(List<CommentEntity> data) {
        if (data == null || data.isEmpty()) {
            mViewBinding.tvTipsComments.setVisibility(View.INVISIBLE);
            mViewBinding.tvTips3.setVisibility(View.GONE);
        } else {
            mViewBinding.tvTipsComments.setVisibility(View.VISIBLE);
            mViewBinding.tvTips3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1 closes this screen; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
