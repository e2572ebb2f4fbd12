/*
 * Shows a paged list of stores for one activity id. onActivityCreated builds a request map with
 * the id, the saved city coordinates if any, and the page number, then asks the presenter for page
 * 1; each load-more raises the page and repeats the request. resultStoreList hands each page to
 * the adapter and turns off load-more once a page has fewer than five stores, while showError
 * steps the page back. Taps on a row's phone or address open a call dialog or the map, and a tap
 * on a status-2 row opens the goods detail screen.
 */
package com.zennonor.lisha.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.ainterface.StoreActionInterface;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentActivityStoreBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.address.OpenMapActivity;
import com.zennonor.lisha.ui.goods.GoodsDetailActivity;
import com.zennonor.lisha.ui.order.OrderDetailActivity;
import com.zennonor.lisha.ui.store.adapter.ActivityStoreAdapter;
import com.zennonor.lisha.ui.store.iview.IActiveView;
import com.zennonor.lisha.ui.store.presenter.ActivePresenter;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.dialog.CallPhoneBottomDialog;
import com.zennonor.lisha.widget.layoutmanger.OtherItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ActivityStoreFragment extends BaseFragment<IActiveView, ActivePresenter, FragmentActivityStoreBinding>
        implements IActiveView {

    public static final String TAG = "ActivityStoreFragment";
    private ActivityStoreAdapter storeAdapter;
    /**
     * The page currently requested; load-more raises it before the request and showError lowers it
     * again.
     */
    private int pageNo = 1;
    /**
     * One map is reused for every request, and only the "pageNo" entry changes between calls.
     */
    private ArrayMap<String, Object> arrayMap;

    public static ActivityStoreFragment newInstance(String activityId) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        ActivityStoreFragment fragment = new ActivityStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ActivePresenter getPresenter() {
        return new ActivePresenter();
    }

    @Override
    protected FragmentActivityStoreBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentActivityStoreBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the fragment sets up no views, sends no request and leaves arrayMap
        // null.
        if (getArguments() == null) return;
        initView();
        // The map from getArrayArgument gets the activity id under "id" before any request uses
        // it.
        arrayMap = getArrayArgument();
        arrayMap.put("id", getArguments().getString("activityId"));

        // Coordinates are added only when a "CITY_ADDRESS" entry was saved; otherwise the request
        // carries none.
        AddressEntity address = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
        if (address != null) {
            arrayMap.put("longitude", address.getLongitude());
            arrayMap.put("latitude", address.getLatitude());
        }
        getData();
        mViewBinding.mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded this becomes 2, and getData writes 2 into
                // the shared map before the request.
                pageNo += 1;
                getData();
            }
        });
    }

    private void getData() {
        // Overwrites the page number left in the shared map by the previous request.
        arrayMap.put("pageNo", pageNo);
        mPresenter.getActiveAdapterStore(arrayMap);
    }

    private void initView() {
        mViewBinding.mRecycleView.setHasFixedSize(true);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        mViewBinding.mRecycleView.setLayoutManager(layoutManager);
        mViewBinding.mRecycleView.addItemDecoration(new OtherItemDecoration(ScreenUtil.dp2px(getContext(), 5)));

        // The tips text is changed only when the host screen is OrderDetailActivity.
        if (getActivity() instanceof OrderDetailActivity)
            mViewBinding.tvTips.setText("(可从下列门店中选择一家进行服务体验)");

        // The adapter starts with no data; rows appear when resultStoreList passes a page to it.
        storeAdapter = new ActivityStoreAdapter(getContext(), null);
        storeAdapter.setStoreActionInterface(new StoreActionInterface() {
            @Override
            public void onAction(int type, StoreEntity entity) {
                if (type == 0) {
                    String mobile = entity.getContactMobile();
                    // A store without a contact number gets no call dialog.
                    if (TextUtils.isEmpty(mobile)) return;
                    CallPhoneBottomDialog.newInstance(mobile).show
                            (getChildFragmentManager(), "CallPhoneBottomDialog");
                } else {
                    // Every type other than 0 opens the map with the store's coordinates, name and
                    // address.
                    Intent intent = new Intent(getContext(), OpenMapActivity.class);
                    intent.putExtra("latitude", entity.getLatitude());
                    intent.putExtra("longitude", entity.getLongitude());
                    intent.putExtra("storeName", entity.getName());
                    intent.putExtra("storeAddress", entity.getAddress());
                    startActivity(intent);
                }

            }
        });
        mViewBinding.mRecycleView.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener<StoreEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, StoreEntity storeEntity, int position) {
                if (storeEntity == null) return;

                // Only a store with status 2 opens the goods detail for its product id; taps on
                // other rows do nothing.
                if (storeEntity.getStatus() == 2) {
                    GoodsDetailActivity.startAct(getContext(), storeEntity.getProductId());
                }

            }
        });

    }

    @Override
    public void showError(ApiResponse apiResponse) {
        super.showError(apiResponse);
        // A failed load-more goes back a page, so the next load-more asks for it again.
        if (pageNo > 1) {
            pageNo--;
        }
        // The load-more spinner is stopped on failure too, so the user can pull again and retry
        // the same page.
        mViewBinding.mSmartRefresh.finishLoadMore();
    }

    @Override
    public void resultStoreList(List<StoreEntity> body) {
        // The load-more spinner is stopped before the page is checked, whatever its size.
        mViewBinding.mSmartRefresh.finishLoadMore();
        // A null page or one with fewer than five stores is taken as the last page; for example, 4
        // stores turns load-more off, while exactly 5 leaves it on.
        if (body == null || body.size() < 5) {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        // The page is passed to the adapter as it is, including when it is null.
        storeAdapter.setData2(body);
    }
}
