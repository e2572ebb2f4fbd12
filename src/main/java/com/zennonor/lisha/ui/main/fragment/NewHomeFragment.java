/*
 * Shows the home screen as one vlayout RecyclerView whose sections (sticky header, banner,
 * category menu, limited-time list, nearby goods) are separate adapters stacked inside a
 * DelegateAdapter. An address from the activity-scoped MainViewModel, or one picked in
 * SelectAddressActivity, is written into a shared parameter map, and then HomePresenter is asked
 * for data. The presenter answers through the IHomeView result callbacks. The first answer for a
 * section creates its adapter and inserts it at a fixed slot, and later answers only swap that
 * adapter's data. onActivityCreated must run before any result arrives, because it builds the
 * DelegateAdapter and the map.
 */
package com.zennonor.lisha.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentNewHomeBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.BannersEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.HomeDataEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.ui.address.SelectAddressActivity;
import com.zennonor.lisha.ui.main.adapter.index.BannerAdapter;
import com.zennonor.lisha.ui.main.adapter.index.LimitLayoutAdapter;
import com.zennonor.lisha.ui.main.adapter.index.StickyAdapter;
import com.zennonor.lisha.ui.main.adapter.index.StoreProductAdapter;
import com.zennonor.lisha.ui.main.adapter.index.TypeMenuAdapter;
import com.zennonor.lisha.ui.main.iview.IHomeView;
import com.zennonor.lisha.ui.main.presenter.HomePresenter;
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment<IHomeView, HomePresenter, FragmentNewHomeBinding> implements IHomeView {
    private MainViewModel mainViewModel;
    private DelegateAdapter delegateAdapter;
    private StoreProductAdapter goodsAdapter;
    private TypeMenuAdapter typeMenuAdapter;
    private LimitLayoutAdapter limitLayoutAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * Request parameters for the home query, shared by setAddress and onActivityResult; location
     * keys are overwritten in place, so earlier values stay until a new address replaces them.
     */
    private ArrayMap<String, Object> arrayMap;
    /**
     * Page of the goods list: 1 means the next goods result replaces the list, any other value
     * means it is appended.
     */
    private int pageNo = 1;
    /**
     * Kept so the limited-time section can reuse the same recycled views as the outer list.
     */
    private RecyclerView.RecycledViewPool viewPool;

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, not the fragment, so an address change posted elsewhere in the
        // same activity reaches this screen.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        RecyclerView mRecycleView = mViewBinding.mRecycleView;
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        mRecycleView.setLayoutManager(virtualLayoutManager);
        mRecycleView.setRecycledViewPool(viewPool = new RecyclerView.RecycledViewPool());
        // Sections belong to the previous view's DelegateAdapter; they are created again on the next result.
        typeMenuAdapter = null;
        limitLayoutAdapter = null;
        bannerAdapter = null;
        goodsAdapter = null;
        mRecycleView.setAdapter(delegateAdapter = new DelegateAdapter(virtualLayoutManager, true));
        StickyAdapter stickyAdapter = new StickyAdapter(getContext());
        // Slot 0 keeps the sticky header above every section; the other sections use slots 1
        // (banner), 2 (menu), 3 (limited-time) and 4 (goods) to keep that top-to-bottom order.
        delegateAdapter.addAdapter(0, stickyAdapter);
        // The map must exist before observing starts, because the observer can fire at once and
        // setAddress writes into it.
        arrayMap = getArrayArgument();
        liveDataListener();
    }

    private void liveDataListener() {
        // Tied to the view lifecycle, so the observer is dropped with the view; a re-created view
        // gets the latest address again and reloads.
        mainViewModel.changeAddressState.observe(getViewLifecycleOwner(), address -> {
            setAddress(address);
        });
    }


    private void setAddress(AddressEntity address) {
        // A null address leaves the label and location keys untouched but still falls through to a
        // fresh page-1 load.
        if (address != null) {
            mViewBinding.tvHomeLocation.setText(address.getShowAddress());
            mViewBinding.tvHomeLocation.setFocusable(true);
            mViewBinding.tvHomeLocation.setFocusableInTouchMode(true);
            // The marquee only scrolls while the TextView is selected, hence the focus and
            // setSelected calls.
            mViewBinding.tvHomeLocation.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mViewBinding.tvHomeLocation.setSelected(true);
            arrayMap.put("cityName", address.getCityName());
            arrayMap.put("longitude", address.getLongitude());
            arrayMap.put("latitude", address.getLatitude());
            mViewBinding.tvHomeLocation.setOnClickListener(v ->
                    startActivityForResult(new Intent(getContext(), SelectAddressActivity.class).putExtra("CITY_ADDRESS", address), 1));
        }
        // Any address change restarts paging, so the next goods result replaces the list instead
        // of appending.
        pageNo = 1;
        arrayMap.put("pageNo", 1);
        mPresenter.getHomeData(arrayMap);
    }


    @Override
    protected FragmentNewHomeBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void resultHomeAdv(BannersEntity bannersEntity) {

    }

    @Override
    public void resultTypeHome(List<CategoriesTypeEntity> categoriesTypeEntities) {
        if (typeMenuAdapter == null) {
            typeMenuAdapter = new TypeMenuAdapter(getContext(), categoriesTypeEntities);
            // Created only on the first result; later calls just refresh data, so the section is
            // never added twice.
            delegateAdapter.addAdapter(2, typeMenuAdapter);
        } else {
            typeMenuAdapter.setData(categoriesTypeEntities);
        }
    }

    @Override
    public void resultTimeBudData(List<LimitTimeBuyEntity> timeBuyEntities) {
        if (limitLayoutAdapter == null) {
            limitLayoutAdapter = new LimitLayoutAdapter(getContext(), timeBuyEntities, viewPool);
            delegateAdapter.addAdapter(3, limitLayoutAdapter);
        } else {
            limitLayoutAdapter.setData(timeBuyEntities);
        }
    }

    @Override
    public void resultTopData(HomeDataEntity homeDataEntity, ArrayList<ViewPageActionInterface> viewPageActionInterfaces) {
        // The banner is built once, from the first non-empty list; later lists, including empty
        // ones, leave it unchanged.
        if (viewPageActionInterfaces != null && !viewPageActionInterfaces.isEmpty() && bannerAdapter == null) {
            //绑定适配器
            bannerAdapter = new BannerAdapter(getContext(), viewPageActionInterfaces);
            //添加到集合
            delegateAdapter.addAdapter(1, bannerAdapter);
        }
    }

    @Override
    public void resultNearbyStores(List<IGoodProvide> iGoodProvides) {
        if (goodsAdapter == null) {
            // The first result is handed over as is, even if null; only later results are turned
            // into an empty list.
            goodsAdapter = new StoreProductAdapter(getContext(), iGoodProvides);
            delegateAdapter.addAdapter(4, goodsAdapter);
        } else {
            if (iGoodProvides == null) {
                iGoodProvides = new ArrayList<>();
            }
            // For example, with pageNo 1 a list of 10 replaces the current items; with pageNo 2
            // those 10 are added after them.
            if (pageNo == 1) {
                goodsAdapter.setData(iGoodProvides);
            } else {
                goodsAdapter.addData(iGoodProvides);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data != null) {
                    AddressEntity addressEntity = data.getParcelableExtra("CITY_ADDRESS");
                    if (addressEntity == null) {
                        return;
                    }
                    // Picking the address already shown is ignored, so it causes no reload and no
                    // save.
                    if (TextUtils.equals(addressEntity.getShowAddress(), mViewBinding.tvHomeLocation.getText().toString())) {
                        return;
                    }
                    // Saved before reloading, so the chosen address persists beyond this screen.
                    MMKVTools.getInstance().putObject("CITY_ADDRESS", addressEntity);
                    setAddress(addressEntity);
                }
                break;
        }
    }

    @Override
    public void resultCouponData(int type, ArrayList<NewCouponEntity> newCouponEntityArrayList) {

    }
}
