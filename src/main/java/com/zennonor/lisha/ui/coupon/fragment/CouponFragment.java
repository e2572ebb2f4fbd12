/*
 * Shows a paged coupon list for one status, with pull-to-refresh and load-more. The status comes
 * from the fragment arguments and is stored in the request map together with pageNo. The presenter
 * answers through resultCouponList or showError. Those callbacks read the shared pageNo to decide
 * whether a refresh or a load-more has finished. A ReceiveCouponModel event on EventBus reloads
 * the first page, but only for status 1.
 */
package com.zennonor.lisha.ui.coupon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseFragment;
import com.zennonor.lisha.databinding.FragmentCouponListBinding;
import com.zennonor.lisha.entity.OrderCouponeEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.ui.coupon.CouponInfoActivity;
import com.zennonor.lisha.ui.coupon.adapter.NewMeCouponAdapter;
import com.zennonor.lisha.ui.coupon.iview.ICouponListView;
import com.zennonor.lisha.ui.coupon.model.ReceiveCouponModel;
import com.zennonor.lisha.ui.coupon.presenter.CouponListPresenter;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseFragment<ICouponListView, CouponListPresenter, FragmentCouponListBinding> implements ICouponListView {
    private static final String TAG = "CouponFragment";
    /**
     * Request parameters reused for every call; status is set once, and pageNo is overwritten
     * before each request.
     */
    private ArrayMap<String, Object> arrayMap;
    /**
     * Page number starting at 1. Load-more raises it before the request and showError lowers it
     * again on failure.
     */
    private int pageNo = 1;
    private int state;
    private NewMeCouponAdapter mAdapter;


    /**
     * The position becomes the "state" argument, which is sent as the "status" request parameter.
     */
    public static CouponFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", position);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CouponListPresenter getPresenter() {
        return new CouponListPresenter();
    }


    @Override
    protected FragmentCouponListBinding getViewBind(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentCouponListBinding.inflate(layoutInflater, viewGroup, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // onDestroyView unregisters, and onActivityCreated can run again when the view is rebuilt
        // for the same fragment. The isRegistered check re-registers only then, avoiding a second
        // registration after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        arrayMap = getArrayArgument();
        // Without arguments, state stays 0 and no request is made.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            arrayMap.put("status", state);
            getData();
        }
    }


    private void initView() {

        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        InDividerItemDecoration decoration = new InDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.shape_devider_line_height5);
        decoration.setOneHeight(true);
        mViewBinding.mRecycleView.addItemDecoration(decoration);
        mAdapter = new NewMeCouponAdapter(getContext());
        mViewBinding.mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<OrderCouponeEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OrderCouponeEntity item, int position) {
                if (item == null) return;
                // Only status-1 coupons open the detail screen. The id must be non-empty and
                // digits only, otherwise the click is ignored.
                if (item.getStatus() == 1) {
                    if (TextUtils.isEmpty(item.getId())) return;
                    if (TextUtils.isDigitsOnly(item.getId())) {
                        int couponId = Integer.parseInt(item.getId());
                        Intent intent = new Intent(CouponFragment.this.getContext(), CouponInfoActivity.class);
                        intent.putExtra("COUPON_ID_TAG", couponId);
                        startActivity(intent);
                    }
                }
            }
        });
        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before requesting, e.g. from 2 to 3; if the call fails, showError steps
                // back to 2 so the next load-more asks for page 3 again.
                pageNo += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getData();
            }
        });

    }


    private void getData() {
        arrayMap.put("pageNo", pageNo);
        mPresenter.getData(arrayMap);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(ReceiveCouponModel receiveCouponModel) {
        // Only the status-1 list reacts to the event; other instances ignore it.
        if (state == 1) {
            pageNo = 1;
            getData();
        }
    }


    @Override
    public void showError(ApiResponse errorResponse) {
        super.showError(errorResponse);
        // Page 1 means the request came from the first load or a refresh. Otherwise it was a
        // load-more, so that animation is finished and the page is rolled back.
        if (pageNo == 1) {
            mViewBinding.mSmartRefresh.finishRefresh();
        } else {
            mViewBinding.mSmartRefresh.finishLoadMore();
            pageNo -= 1;
        }
    }


    @Override
    public void resultCouponList(List<OrderCouponeEntity> list) {
        if (pageNo == 1) {
            mViewBinding.mSmartRefresh.finishRefresh();
            // The first page replaces the adapter contents; later pages are appended.
            mAdapter.setRestData2(list);
        } else {
            mViewBinding.mSmartRefresh.finishLoadMore();
            mAdapter.addData(list);
        }
        // A page with fewer than 10 items counts as the last one. For example, 7 items stop
        // further load-more, while exactly 10 still allow another request.
        if (list.isEmpty() || list.size() < 10) {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the re-registration in onActivityCreated so a rebuilt view does not keep a
        // stale subscription.
        EventBus.getDefault().unregister(this);
    }
}
