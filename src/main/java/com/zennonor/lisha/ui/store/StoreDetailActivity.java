/*
 * Shows one store's detail screen: the store id arrives as an intent extra, the presenter fetches
 * the store, and resultStore fills the banner, hours, address, phone, product list and a comments
 * fragment. It also wires the phone, map, share and promotion-image clicks. resultCallBack
 * receives a comment list and shows the comments label only when that list has entries. A missing
 * id closes the screen before any request is sent. mPresenter and mViewBinding are used only after
 * super.onCreate returns.
 */
package com.zennonor.lisha.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.ResultCallBackDataListener;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityStoreDetailBinding;
import com.zennonor.lisha.entity.CommentEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.goods.adapter.GoodsAdapter;
import com.zennonor.lisha.ui.goods.fragment.CommentsFragment;
import com.zennonor.lisha.ui.store.iview.IStoreView;
import com.zennonor.lisha.ui.store.presenter.StorePresenter;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.FloatingViewHelp;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.bannerview.ImageAdapter;
import com.zennonor.lisha.widget.dialog.CallPhoneBottomDialog;
import com.zennonor.lisha.widget.dialog.WxShareDialog;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseActivity<IStoreView, StorePresenter, ActivityStoreDetailBinding>
        implements IStoreView, ResultCallBackDataListener {
    private static final String TAG = "StoreDetailActivity";

    /**
     * The id goes under the "id" extra, the same key onCreate reads, so a null or empty id makes
     * the new screen finish at once.
     */
    public static void startAct(Context context, String id) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected StorePresenter getPresenter() {
        return new StorePresenter();
    }

    @Override
    protected ActivityStoreDetailBinding getViewBind() {
        return ActivityStoreDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        // Without an id there is nothing to load, so the activity closes and returns before the
        // presenter is asked for anything.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        mPresenter.getStoreDetail(id);
        // Posting waits until the title bar has been laid out, so getTop returns its real position
        // instead of the value it has before layout.
        mViewBinding.mCommonTitle.post(() -> {
            FloatingViewHelp.attachedView(this, mViewBinding.mCommonTitle.getRightImageView(), mViewBinding.mCommonTitle.getTop());
        });

    }

    @Override
    public void resultStore(StoreEntity body) {
        // The fetched store fills every section, and each click listener below captures this same
        // body, so later clicks use this store's name, phone, coordinates and id.
        mViewBinding.mCommonTitle.setTitleText(body.getName());
        mViewBinding.tvStoreName.setText(body.getName());
        List<String> innerImages = body.getImages();
        if (innerImages != null) {
            mViewBinding.banner.setAdapter(new ImageAdapter(innerImages, this));
            // The side buffer is set to the image count only when there is more than one image,
            // for example 3 for three images; a single image leaves the banner's default.
            if (innerImages.size() > 1) mViewBinding.banner.setmSideBuffer(innerImages.size());
        }
        mViewBinding.tvStoreWorkTime.setText(getString(R.string.string_work_time,
                body.getBusinessStartTime()));

        mViewBinding.tvStoreAddress.setText(getString(R.string.string_store_address,
                body.getAddress()));

        mViewBinding.tvStorePhone.setText(getString(R.string.string_store_phone,
                body.getContactMobile()));
        //商品
        initProduct(body.getProducts());

        //评论
        initFragment(body.getId());

        // The promotion image is loaded and made clickable only if an EntranceEntity was saved
        // under "EntranceEntity"; otherwise the view gets neither a picture nor a listener.
        EntranceEntity tmp = MMKVTools.getInstance().getObject("EntranceEntity", EntranceEntity.class);
        if (tmp != null) {
            GlideUtil.getInstance().loadRoundedImage2(mViewBinding.ivActivityGif,
                    UrlBase.getImageUrl(tmp.getThumbnail()));
            mViewBinding.ivActivityGif.setOnClickListener(v -> {
                startActivity(new Intent(mContext, InvitationFriendActivity.class)
                        .putExtra("requestId", tmp.getId()));
            });
        }

        //打电话
        mViewBinding.tvStorePhone.setOnClickListener(v -> {

            // The dialog is given the store's contact number, and each tap is also logged as the
            // "store_call_phone" event.
            CallPhoneBottomDialog.newInstance(body.getContactMobile())
                    .show(getSupportFragmentManager(), "StoreDetailActivity");
            MobclickAgent.onEvent(mContext, "store_call_phone");
        });

        //打开地图
        mViewBinding.tvStoreAddress.setOnClickListener(v -> {
            // Coordinates, name and address go under the same extra keys that
            // ActivityStoreFragment uses when it opens OpenMapActivity.
            Intent intent = new Intent(this, OpenMapActivity.class);
            intent.putExtra("latitude", body.getLatitude());
            intent.putExtra("longitude", body.getLongitude());
            intent.putExtra("storeName", body.getName());
            intent.putExtra("storeAddress", body.getAddress());
            startActivity(intent);
            MobclickAgent.onEvent(mContext, "store_open_map");
        });

        //分享门店
        mViewBinding.mCommonTitle.setIvRightOnClickListener(v -> {
            // The shared link is the store detail page address with the store id appended, the
            // description is empty, and the cover image becomes the thumbnail URL.
            String img = UrlBase.getImageUrl(body.getCoverImage());
            WxShareDialog.newInstance(body.getName(), "",
                            UrlBase.H5_STORE_DETAIL + body.getId(), img)
                    .setOnShareActionListener(() -> {
                        MobclickAgent.onEvent(mContext, "store_share");
                        // The share event is logged every time, but the share reward is requested
                        // only when a login token is present.
                        if (TextUtils.isEmpty(MainApp.getInstance().getToken())) return;
                        mPresenter.shareReward(body);
                    })
                    .show(getSupportFragmentManager(), "WxShareDialog");
        });

    }

    private void initProduct(List<GoodsEntity> products) {
        // A null or empty product list makes the label INVISIBLE, which keeps its space, and the
        // product list is left without an adapter.
        if (products == null || products.isEmpty()) {
            mViewBinding.tvProductLabel.setVisibility(View.INVISIBLE);
            return;
        }
        mViewBinding.tvProductLabel.setVisibility(View.VISIBLE);
        // GoodsEntity items are copied into a List of IGoodProvide because the adapter takes that
        // element type and Java generics do not convert one list type to the other.
        List<IGoodProvide> list = new ArrayList<>(products.size());
        list.addAll(products);
        mViewBinding.rvProduct.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mViewBinding.rvProduct.addItemDecoration(new InDividerItemDecoration(this));
        GoodsAdapter adapter = new GoodsAdapter(this);
        adapter.setData(list);
        mViewBinding.rvProduct.setAdapter(adapter);
    }

    private void initFragment(String id) {
        // The fragment gets the store id and the value 1, and replaces whatever is already in the
        // content container; commitNow applies the change before this method returns.
        CommentsFragment fragment = CommentsFragment.newInstance(id, 1);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).commitNow();
    }

    @Override
    public void resultCallBack(List<CommentEntity> list) {
        // The comments label is hidden when the comment list is null or empty and shown otherwise.
        if (list == null || list.isEmpty()) {
            mViewBinding.tvStoreEvenLabel.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.tvStoreEvenLabel.setVisibility(View.VISIBLE);
        }
    }


}
