/*
 * Runs a home screen that shows the chosen address, a category grid, a banner, a limited-time list
 * and a paged list of nearby stores and goods, along with an advert dialog and coupon dialogs.
 * setAddress is the hub. It writes the address into the shared arrayMap query, resets paging and
 * asks the presenter for data, and the IHomeView result methods then fill each section. An address
 * arrives from the activity-scoped MainViewModel, from resultAddress, from the address picker's
 * result or from a pull-to-refresh. Paging lives in pageNo together with the "pageNo" key of
 * arrayMap: load-more increments both, setAddress and event 1001 reset them to 1, and showError
 * rolls back a failed page.
 */
package com.zennonor.lisha.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.OnItemObjClickListener;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.common.EventBusModel;
import com.zennonor.lisha.databinding.FragmentHomeBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.BannersEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.HomeDataEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.net.UrlBase;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.address.SelectAddressActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.goods.GoodsQueryTypeActivity;
import com.zennonor.lisha.ui.goods.LimitTimeBuyActivity;
import com.zennonor.lisha.ui.login.LoginActivity;
import com.zennonor.lisha.ui.main.adapter.HomeTimeBuyAdapter;
import com.zennonor.lisha.ui.main.adapter.HomeTypeAdapter;
import com.zennonor.lisha.ui.main.adapter.StoresGoodsAdapter;
import com.zennonor.lisha.ui.main.iview.IHomeView;
import com.zennonor.lisha.ui.main.presenter.HomePresenter;
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel;
import com.zennonor.lisha.ui.search.SearchGoodsActivity;
import com.zennonor.lisha.ui.setting.LsMsgActivity;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.ui.store.StoreDetailActivity;
import com.zennonor.lisha.ui.vip.InvitationFriendActivity;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.DateUtil;
import com.zennonor.lisha.utils.GlideUtil;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.badge.BadgeView;
import com.zennonor.lisha.widget.bannerview.HomeBannerAdapter;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;
import com.zennonor.lisha.widget.dialog.HomeAdvDialog;
import com.zennonor.lisha.widget.dialog.NewUserCouponsDialog;
import com.zennonor.lisha.widget.layoutmanger.GridSpacingItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.HomeTypeItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.NearStoreItemDecoratin;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.zennonor.lisha.widget.view.HorizontalScrollBarDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<IHomeView, HomePresenter, FragmentHomeBinding> implements IHomeView,
        View.OnClickListener {

    private static final String TAG = "HomeFragment";
    /**
     * Id of the last advert dialog shown, read from ACache under BannersEntity's simple class
     * name; resultHomeAdv shows no dialog for an advert with this same id.
     */
    private String tempAdvId;
    private MainViewModel mainViewModel;
    private HomeTypeAdapter typeAdapter;
    private HomeTimeBuyAdapter mLimitTimeAdapter;

    /**
     * These two decorations are kept as fields because removeItemDecoration needs the same object
     * that was added. The first one serves the two-row horizontal category layout and the second
     * serves the four-column grid.
     */
    private RecyclerView.ItemDecoration typeItemDecoration1;
    private RecyclerView.ItemDecoration typeItemDecoration2;
    /**
     * Non-null only while the horizontal category layout is active, so it also marks whether the
     * 15dp bottom padding is currently applied.
     */
    private HorizontalScrollBarDecoration mScrollBarDecoration;

    private ACache mACache;
    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    protected FragmentHomeBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }
    private BadgeView badgeView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard matters because EventBus throws if a subscriber that is already registered
        // registers again, and this method can run more than once for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Scoped to the host activity, so this fragment shares the same MainViewModel instance,
        // and its LiveData, with anything else that asks the activity for it.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        mACache          = ACache.getInstance(getContext());
        // Read before the observers are attached, so the first resultHomeAdv can already compare
        // against the previously shown advert.
        tempAdvId        = mACache.getAsString(BannersEntity.class.getSimpleName());
        liveDataListener();
    }
    /**
     * Must run after the view binding exists, because it touches views and observes through
     * getViewLifecycleOwner. Every address change goes through setAddress, which reloads the page.
     */
    private void liveDataListener() {
        mainViewModel.changeAddressState.observe(getViewLifecycleOwner(), addressEntity -> setAddress(addressEntity));
        mainViewModel.chengActivityData.observe(getViewLifecycleOwner(), data -> {
            // INVISIBLE rather than GONE keeps the image's space in the layout while there is no
            // activity.
            if (data == null) {
                mViewBinding.ivActivityGif.setVisibility(View.INVISIBLE);
            } else {
                mViewBinding.ivActivityGif.setVisibility(View.VISIBLE);
                GlideUtil.getInstance().loadRoundedImage2(mViewBinding.ivActivityGif, UrlBase.getImageUrl(data.getThumbnail()));
                // The click listener is replaced on each emission, so it always opens the
                // invitation screen with the id of the latest data.
                mViewBinding.ivActivityGif.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), InvitationFriendActivity.class).putExtra("requestId", data.getId()));
                    MobclickAgent.onEvent(getContext(), "home_invitation");
                });
            }
        });
        mViewBinding.tvJumpSearch.setOnClickListener(this);
        mViewBinding.ivHomeNotification.setOnClickListener(this);
        mViewBinding.tvOpenLimitBuyData.setOnClickListener(this);

        messageCount();
        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is stored both in the field and in arrayMap because the
                // presenter receives the map, not the field. If the request fails, showError steps
                // pageNo back by one.
                pageNo += 1;
                arrayMap.put("pageNo", pageNo);
                mPresenter.nearbyStores(arrayMap, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, not when new data arrives.
                refreshLayout.finishRefresh();
                // With no address yet, or one without a city name, the location is requested from
                // the presenter instead. Otherwise the same address is passed through setAddress
                // again, which resets to page 1 and reloads everything.
                if (entity == null || TextUtils.isEmpty(entity.getCityName())) {
                    mPresenter.ipLocation();
                } else {
                    setAddress(entity);
                }
            }
        });
    }

    private void messageCount(){
        mainViewModel.getUnReadMessageListener.observe(getViewLifecycleOwner(), data -> {
            if (data == null) return;
            // The badge is created lazily on the first non-null count and anchored to the
            // notification icon, then reused for later counts.
            if (badgeView == null){
                badgeView = new BadgeView(getContext(), mViewBinding.ivHomeNotification);
                badgeView.setBadgePosition(1);
            }
            Log.i(TAG, "messageCount: " + data);
            // For example, a count of 5 shows "5", 150 shows "99+", and 0 or any negative value
            // hides the badge.
            if (data > 0) {
                if (data <= 99) {
                    badgeView.setText(String.valueOf(data));
                } else {
                    badgeView.setText("99+");
                }
                badgeView.setTextSize(10f);
                badgeView.setBadgeBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorFAAC0E));
                badgeView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color333333));
                badgeView.show();
            }else {
                badgeView.hide();
            }
        });
    }




    @Override
    public void resultAddress(AddressEntity data) {
        // The address is saved under "CITY_ADDRESS", the same key that onActivityResult writes,
        // before it is shown and used to load data.
        MMKVTools.getInstance().putObject("CITY_ADDRESS", data);
        setAddress(data);
    }

    @Override
    public void onClick(View v) {
        // 搜索
        if (v.getId() == R.id.tvJumpSearch){
            startActivity(new Intent(getContext(), SearchGoodsActivity.class));
            MobclickAgent.onEvent(getContext(), "home_open_search");
        }
        // 消息中心
        else if (v.getId() == R.id.ivHomeNotification){
            // Without a login token the login screen opens in place of the message centre.
            if (TextUtils.isEmpty(MainApp.getInstance().getToken())) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(getContext(), LsMsgActivity.class));
        }

//        限量抢购
        else if (v.getId() == R.id.tvOpenLimitBuyData){
            startActivity(new Intent(getContext(), LimitTimeBuyActivity.class));
        }
    }


    /**
     * The last address passed to setAddress, which may be null. onRefresh uses it to decide
     * between reloading and asking for a location.
     */
    private AddressEntity entity;
    private void setAddress(AddressEntity data) {
        entity = data;
        // A null address skips the map update, so arrayMap keeps any earlier city and coordinates,
        // but the page reset and both presenter calls below still run.
        if (data != null){
            mViewBinding.tvHomeLocation.setText(data.getShowAddress());
            // A marquee TextView only scrolls while it is selected, so focus and selection are set
            // along with the ellipsize mode.
            mViewBinding.tvHomeLocation.setFocusable(true);
            mViewBinding.tvHomeLocation.setFocusableInTouchMode(true);
            mViewBinding.tvHomeLocation.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mViewBinding.tvHomeLocation.setSelected(true);
            arrayMap.put("cityName", data.getCityName());
            arrayMap.put("longitude", data.getLongitude());
            arrayMap.put("latitude", data.getLatitude());
            mViewBinding.tvHomeLocation.setOnClickListener(v -> {
                // Request code 1 is the one that onActivityResult accepts as the address picker's
                // result.
                startActivityForResult(new Intent(getContext(), SelectAddressActivity.class).putExtra("CITY_ADDRESS", data), 1);
                MobclickAgent.onEvent(getContext(), "home_open_address");
            });
        }
        // Paging is reset before the requests, so the next resultNearbyStores treats its list as
        // page 1: it replaces the data and scrolls to the top.
        pageNo = 1;
        arrayMap.put("pageNo", 1);
        mPresenter.getHomeData(arrayMap);
        mPresenter.entrance(mainViewModel, data);
    }

    /**
     * INVISIBLE keeps the section's space when there are no categories.
     */
    @Override
    public void resultTypeHome(List<CategoriesTypeEntity> entityList) {
        if (entityList == null || entityList.isEmpty()){
            mViewBinding.llTypeRoot.setVisibility(View.INVISIBLE);
            return;
        }
        mViewBinding.llTypeRoot.setVisibility(View.VISIBLE);
        final RecyclerView recyclerView = mViewBinding.homeTypeRecycleView;
        recyclerView.setNestedScrollingEnabled(false);
        final GridLayoutManager mLayoutManager;
        if (typeItemDecoration1 == null) typeItemDecoration1 = new HomeTypeItemDecoration(getContext());
        if (typeItemDecoration2 == null) typeItemDecoration2 = new GridSpacingItemDecoration(4, ScreenUtil.dp2px(getContext(), 15f),true);
        // Both decorations are removed before one is added back, so switching between the two
        // layouts never leaves both applied.
        recyclerView.removeItemDecoration(typeItemDecoration1);
        recyclerView.removeItemDecoration(typeItemDecoration2);
        // For example, 10 categories go into a two-row grid that scrolls sideways with a scroll
        // bar, while 6 categories fill a four-column grid as one row of 4 and one row of 2.
        if (entityList.size() > 8) {
            mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false);
            recyclerView.addItemDecoration(typeItemDecoration1);
            // The scroll-bar decoration and its padding are added only once; the null check keeps
            // repeated results from stacking them.
            if (mScrollBarDecoration == null) {
                recyclerView.setPadding(0, 0, 0, ScreenUtil.dp2px(getContext(), 15f));
                mScrollBarDecoration = new HorizontalScrollBarDecoration();
                recyclerView.addItemDecoration(mScrollBarDecoration);
            }
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), 4);
            // Switching back to the grid clears the padding and the scroll bar, and nulls the
            // field so that a later horizontal layout adds them again.
            if (mScrollBarDecoration != null) {
                recyclerView.setPadding(0, 0, 0, 0);
                recyclerView.removeItemDecoration(mScrollBarDecoration);
                mScrollBarDecoration = null;
            }
            recyclerView.addItemDecoration(typeItemDecoration2);
        }
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter and its click listener are created once. Later results only replace the data
        // and set the adapter again on the list, which now has the new layout manager.
        if (typeAdapter == null) {
            typeAdapter = new HomeTypeAdapter(getContext(), entityList);
            recyclerView.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemObjClickListener<CategoriesTypeEntity>() {
                @Override
                public void onItemClick(CategoriesTypeEntity data, int pos) {
                    GoodsQueryTypeActivity.startAct(getContext(), data);
                    MobclickAgent.onEvent(getContext(), "home_open_type");
                }
            });
        } else {
            typeAdapter.setData(entityList);
            recyclerView.setAdapter(typeAdapter);
        }
    }

    /**
     * Shared query parameters for the presenter, with the keys cityName, longitude, latitude and
     * pageNo. The same map is passed on each call and updated in place.
     */
    private ArrayMap<String, Object> arrayMap = new ArrayMap<>();
    @Override
    public void resultTimeBudData(List<LimitTimeBuyEntity> limitEntityList) {
        if (limitEntityList == null || limitEntityList.isEmpty()){
            mViewBinding.llLimitTimeRoot.setVisibility(View.GONE);
            return;
        }
        mViewBinding.llLimitTimeRoot.setVisibility(View.VISIBLE);
        // The divider and layout manager are set up only while the list has no adapter, so later
        // results do not add more dividers.
        if (mLimitTimeAdapter == null || mViewBinding.homeTimeLimitRv.getAdapter() == null) {
            // If an adapter still exists but the list has lost it, the old adapter's onDestroy
            // runs before a new one takes its place.
            if (mLimitTimeAdapter != null) mLimitTimeAdapter.onDestroy();
            RecyclerView recyclerView = mViewBinding.homeTimeLimitRv;
            InDividerItemDecoration decoration = new InDividerItemDecoration(getContext(), RecyclerView.HORIZONTAL, R.drawable.shape_divider_white_10);
            decoration.setOneHeight(true);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mLimitTimeAdapter = new HomeTimeBuyAdapter(getContext(), limitEntityList);
            recyclerView.setAdapter(mLimitTimeAdapter);
            mLimitTimeAdapter.setOnItemClickListener(new OnItemClickListener<LimitTimeBuyEntity>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, LimitTimeBuyEntity data, int position) {
                    if (data == null) return;
                    ActiveDetailActivity.startAct(getContext(), data.getId());
                    MobclickAgent.onEvent(getContext(), "home_limit_time");
                }
            });
        }else {
            // With the adapter still attached, only the data is replaced and the decoration is
            // left as it is.
            mLimitTimeAdapter.setRestData2(limitEntityList);
        }
    }

    @Override
    public void resultTopData(HomeDataEntity mData, ArrayList<ViewPageActionInterface> modelList) {
        if (modelList == null || modelList.isEmpty()){
            mViewBinding.banner.setVisibility(View.GONE);
            mViewBinding.viewBannerLabel.setVisibility(View.GONE);
            return;
        }
        mViewBinding.banner.setVisibility(View.VISIBLE);
        mViewBinding.viewBannerLabel.setVisibility(View.VISIBLE);
        mViewBinding.banner.setAdapter(new HomeBannerAdapter(modelList, getContext()));
        // A single banner is shown without looping. With two or more, the side buffer is set to
        // the count and looping starts with 3500 as the interval argument.
        if (modelList.size() > 1) {
            mViewBinding.banner.setmSideBuffer(modelList.size());
            mViewBinding.banner.setInfiniteLoop(true, 3500);
        }
    }

    @Override
    public void resultHomeAdv(BannersEntity data) {
        if (data == null) return;
        // TextUtils.equals also matches two nulls; an advert with the same id as the last one
        // shown opens no dialog.
        if (TextUtils.equals(data.getId(), tempAdvId)) {
            return;
        }

        HomeAdvDialog.newInstance(data).show(getChildFragmentManager(), "HomeAdvDialog");
        tempAdvId = data.getId();
        // The id is cached with the lifetime returned by DateUtil.getDiffSecTime(), so the
        // comparison above uses it while the entry lasts.
        mACache.put(BannersEntity.class.getSimpleName(), tempAdvId, DateUtil.getDiffSecTime());
    }

    private StoresGoodsAdapter goodsAdapter;
    private int pageNo = 1;
    @Override
    public void resultNearbyStores(List<IGoodProvide> entityList) {
        // Only a first page scrolls the outer scroll view back to the top; later pages keep the
        // user's position.
        if (pageNo == 1) {
            mViewBinding.mNestedScrollView.setScrollY(0);
        }
        mViewBinding.mSmartRefresh.finishLoadMore();
        // A page with fewer than 5 items ends paging. For example, a page of 3 turns load-more
        // off, while a full page of 5 leaves it on.
        if (entityList == null || entityList.isEmpty() || entityList.size() < 5) {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        mViewBinding.tvHomeStoreLabel.setVisibility(View.VISIBLE);
        // The adapter, layout manager, decoration and click handling are set up again whenever the
        // list has no adapter attached.
        if (goodsAdapter == null || mViewBinding.rvHomeStore.getAdapter() == null) {
            goodsAdapter = new StoresGoodsAdapter(getContext());
            mViewBinding.rvHomeStore.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            // The decoration is given the adapter, so it is created together with the adapter,
            // only once per list.
            mViewBinding.rvHomeStore.addItemDecoration(new NearStoreItemDecoratin(getContext(), goodsAdapter));
            mViewBinding.rvHomeStore.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickStoreListener((type, id) -> {
                Intent intent = new Intent();
                // Type 0 opens the goods detail screen and any other type opens the store detail
                // screen; both receive the id under "id".
                if (type == 0) {
                    intent.setClass(getContext(),GoodsDetailActivity.class);
                    MobclickAgent.onEvent(getContext(), "home_goods");
                }else {
                    intent.setClass(getContext(), StoreDetailActivity.class);
                    MobclickAgent.onEvent(getContext(), "home_store");
                }
                intent.putExtra("id", id);
                startActivity(intent);
            });
        }

        // A null result becomes an empty list, so on page 1 it clears the old items instead of
        // failing.
        if (entityList == null) entityList = new ArrayList<>();
        if (pageNo == 1) {
            goodsAdapter.setData(entityList);
        }else {
            goodsAdapter.addData(entityList);
        }
    }

    @Override
    public void showError(ApiResponse response) {
        super.showError(response);
        // A failed first page only closes the refresh indicator. A failed later page steps pageNo
        // back, so the next load-more asks for that page again; for example, if page 3 fails,
        // pageNo returns to 2 and the next load-more requests page 3 again.
        if (pageNo == 1) {
            mViewBinding.mSmartRefresh.finishRefresh();
        }else {
            pageNo -= 1;
            mViewBinding.mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void resultCouponData(int type, ArrayList<NewCouponEntity> mlist) {
        // A missing or empty coupon list opens no dialog.
        if (mlist == null || mlist.isEmpty()) return;
        NewUserCouponsDialog.newInstance(type, mlist).show(getChildFragmentManager(), "NewUserCouponsDialog");
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other non-OK result leaves the current address unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1 && data != null){
            // The picked address is read from the same "CITY_ADDRESS" extra that was sent to the
            // picker, then saved and applied just as in resultAddress.
            AddressEntity entity = data.getParcelableExtra("CITY_ADDRESS");
            if (entity == null) return;
            MMKVTools.getInstance().putObject("CITY_ADDRESS", entity);
            setAddress(entity);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel busModel){
        // Action 1001 reloads the store list from page 1 with the current query parameters.
        if (busModel.getAction() == 1001){
            pageNo = 1;
            arrayMap.put("pageNo", 1);
            mPresenter.nearbyStores(arrayMap, true);
        }
    }

    @Override
    public void onDestroy() {
        // The limited-time adapter is released before the fragment unregisters from EventBus,
        // which happens whether or not the adapter exists.
        if (mLimitTimeAdapter != null) mLimitTimeAdapter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



}
