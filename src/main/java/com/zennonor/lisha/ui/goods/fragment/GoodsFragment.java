/*
 * Searches goods through a shared parameter map and shows the paged results in GoodsAdapter, with
 * pull-to-refresh and load-more. onActivityCreated fills the map with the category id, the stored
 * city location and the search text, then sends page 1. Every request goes through getData, which
 * writes the current pageNo into the map before calling the presenter's search with
 * selectSearchType. The search type can change later through the activity-scoped GoodsViewModel,
 * and the category through changeArgument; both restart from page 1. resultData replaces the list
 * on page 1 and appends on later pages, and showError undoes the page increment of a failed
 * load-more.
 */
package com.zennonor.lisha.ui.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentGoodsBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.goods.adapter.GoodsAdapter;
import com.zennonor.lisha.ui.goods.iview.IGoodsView;
import com.zennonor.lisha.ui.goods.presenter.GoodsPresenter;
import com.zennonor.lisha.ui.goods.viewmodel.GoodsViewModel;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.layoutmanger.RoundItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class GoodsFragment extends BaseFragment<IGoodsView, GoodsPresenter, FragmentGoodsBinding> implements IGoodsView {

    private static final String TAG = "GoodsFragment";
    private GoodsAdapter mGoodsAdapter;

    /**
     * selectType is stored under "type" and read back as selectSearchType.
     */
    public static GoodsFragment newInstance(String searchStr, int selectType) {

        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchStr", searchStr);
        bundle.putInt("type", selectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category variant: stores the entity as a Parcelable under "categories" and fixes the search
     * type to 0.
     */
    public static GoodsFragment newInstance(CategoriesTypeEntity typeEntity) {

        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("categories", typeEntity);
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Request parameters that persist across calls. Later requests overwrite keys such as pageNo
     * and categoryId, and every other key stays as it was.
     */
    private ArrayMap<String, Object> argument;
    private int pageNo = 1;
    private String searchStr;
    private int selectSearchType;
    private GoodsViewModel goodsViewModel;

    @Override
    protected GoodsPresenter getPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected FragmentGoodsBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentGoodsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so this fragment shares one GoodsViewModel
        // instance with anything else that asks for it from the same activity.
        goodsViewModel = new ViewModelProvider(getActivity()).get(GoodsViewModel.class);

        argument = getArrayArgument();

        initView();

        if (getArguments() != null) {
            searchStr = getArguments().getString("searchStr");
            selectSearchType = getArguments().getInt("type", 0);
            CategoriesTypeEntity typeEntity = getArguments().getParcelable("categories");
            if (typeEntity != null) {
                argument.put("categoryId", typeEntity.getId());
            }
        }


        // The location is read from the "CITY_ADDRESS" entry in MMKV. When that entry is absent,
        // no city or coordinates are sent.
        AddressEntity addressEntity = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
        if (addressEntity != null) {
            argument.put("cityName", addressEntity.getCityName());
            argument.put("longitude", addressEntity.getLongitude());
            argument.put("latitude", addressEntity.getLatitude());
        }
       // The search text is added only when it is non-empty, so a category-only request carries no
       // searchStr key.
       if (!TextUtils.isEmpty(searchStr)) {
           argument.put("searchStr", searchStr);
       }

        getData();

    }

    private void initView() {
        goodsViewModel.chengType.observe(getViewLifecycleOwner(), integer -> {
            // A value equal to the current type is ignored, so a repeated emission of the same
            // type does not trigger a refetch.
            if (selectSearchType == integer) {
                return;
            }
            selectSearchType = integer;
            pageNo = 1;
            getData();
        });

        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mViewBinding.mRecycleView.setItemAnimator(null);
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.addItemDecoration(new RoundItemDecoration(ScreenUtil.dp2px(getContext(), 5)));
        mGoodsAdapter = new GoodsAdapter(getContext());
        mViewBinding.mRecycleView.setAdapter(mGoodsAdapter);

        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is incremented before the request, and showError reverts it if
                // the request fails.
                pageNo++;
                getData();
            }
        });
    }

    @Override
    public void showError(ApiResponse apiResponse) {
        super.showError(apiResponse);
        // A failure on page 1 only ends the refresh. On a later page the counter steps back, so
        // the retry asks for the same page again. For example, a load-more to page 3 that fails
        // returns pageNo to 2, and the next load-more requests page 3.
        if (pageNo == 1) {
            mViewBinding.mSmartRefresh.finishRefresh();
        } else {
            pageNo--;
            mViewBinding.mSmartRefresh.finishLoadMore();
        }
    }

    private void getData() {
        // Writing pageNo into the shared map on every call keeps the sent page in step with the
        // counter.
        argument.put("pageNo", pageNo);
        mPresenter.search(selectSearchType, argument);
    }

    /**
     * Replaces the category in the shared map and reloads from the first page, so resultData
     * replaces the list instead of appending.
     */
    public void changeArgument(String categoryId) {
        argument.put("categoryId", categoryId);
        pageNo = 1;
        getData();
    }

    @Override
    public void resultData(List<IGoodProvide> goods, int type) {
        if (pageNo == 1) {
            mGoodsAdapter.setData(goods);
            mViewBinding.mSmartRefresh.finishRefresh();
        } else {
            mGoodsAdapter.addData(goods);
            mViewBinding.mSmartRefresh.finishLoadMore();
        }

        // A page with fewer than 10 goods is treated as the last one. For example, 7 results stop
        // load-more; an empty page is already covered by the size check.
        if (goods.isEmpty() || goods.size() < 10) {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }



}
