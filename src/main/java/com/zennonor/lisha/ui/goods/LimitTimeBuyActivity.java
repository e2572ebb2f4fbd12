/*
 * Shows the flash-sale ("限时抢购") list, optionally limited to the user's saved city. onCreate builds
 * the request arguments from the city stored under "CITY_ADDRESS" and sets up the list. It then
 * asks the presenter for data. resultLimitTimeData fills the adapter, and tapping a row opens the
 * activity detail screen for that item's id.
 */
package com.zennonor.lisha.ui.goods;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityLimitTimeBuyBinding;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.ui.goods.iview.IGoodsView;
import com.zennonor.lisha.ui.goods.presenter.GoodsPresenter;
import com.zennonor.lisha.ui.main.adapter.LimitTimeBuyAdapter;
import com.zennonor.lisha.ui.store.ActiveDetailActivity;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.utils.ScreenUtil;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.RoundItemDecoration;

import java.util.List;

/**
 * 限时抢购
 */
public class LimitTimeBuyActivity extends BaseActivity<IGoodsView, GoodsPresenter, ActivityLimitTimeBuyBinding>
        implements IGoodsView {

    /**
     * Request parameters for limitTimeBuy. Holds only "cityName", and only when a saved city
     * exists.
     */
    private ArrayMap<String, Object> argument;
    private LimitTimeBuyAdapter mAdapter;


    @Override
    protected GoodsPresenter getPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected ActivityLimitTimeBuyBinding getViewBind() {
        return ActivityLimitTimeBuyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        argument = new ArrayMap<>();
        // When no city has been saved, the map stays empty and the request is sent without a city
        // filter.
        AddressEntity object = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
        if (object != null) {
            argument.put("cityName", object.getCityName());
        }

        // The adapter must exist before the request goes out, because resultLimitTimeData writes
        // straight into mAdapter.
        initView();

        mPresenter.limitTimeBuy(argument);
    }

    private void initView() {
        mViewBinding.mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.addItemDecoration(new RoundItemDecoration(ScreenUtil.dp2px(this, 5.0F)));
        // Starts with no data; the list is supplied later by resultLimitTimeData.
        mAdapter = new LimitTimeBuyAdapter(this, null);
        mAdapter.setOnItemClickListener(new OnItemClickListener<LimitTimeBuyEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, LimitTimeBuyEntity data, int position) {
                // A null item is ignored so the detail screen is never opened without an id.
                if (data != null) {
                    ActiveDetailActivity.startAct(mContext, data.getId());
                }
            }
        });

        mViewBinding.mRecycleView.setAdapter(mAdapter);
    }


    @Override
    public void resultLimitTimeData(List<LimitTimeBuyEntity> buyEntities) {
        mAdapter.setData(buyEntities);
    }

    @Override
    protected void onDestroy() {
        // Gives the adapter its own cleanup before the activity is torn down; the null check
        // covers the case where initView never ran.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }
}
