/*
 * Lets the user pick a city from the open-city list and returns it to the caller. onCreate asks
 * the presenter for the cities and shows the current city from the cityName extra, or hides that
 * line when none was passed. When the presenter delivers the list through resultOpenCity, the list
 * is displayed. A tap then finishes the screen with RESULT_OK and the chosen OpenCityEntity under
 * cityEntity.
 */
package com.zennonor.lisha.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.lisha.R;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivityChangeCityBinding;
import com.zennonor.lisha.entity.OpenCityEntity;
import com.zennonor.lisha.ui.address.adapter.OpenCityAdapter;
import com.zennonor.lisha.ui.address.iview.IAddressView;
import com.zennonor.lisha.ui.address.presenter.AddressPresenter;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;

import java.util.List;

public class ChangeCityActivity extends BaseActivity<IAddressView, AddressPresenter, ActivityChangeCityBinding> implements IAddressView {


    @Override
    protected AddressPresenter getPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected ActivityChangeCityBinding getViewBind() {
        return ActivityChangeCityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("cityName");
        // The request is only started here; the list arrives later through resultOpenCity, so
        // nothing waits on it in onCreate.
        mPresenter.getAppOpenCity();
        if (!TextUtils.isEmpty(stringExtra)) {
            // The city name fills the placeholder in the string_current_location resource.
            mViewBinding.tvOpenCurrentCity.setText(getString(R.string.string_current_location, stringExtra));
        } else {
            mViewBinding.tvOpenCurrentCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void resultOpenCity(List<OpenCityEntity> list) {
        // The recycler view is configured here rather than in onCreate, each time a list is
        // delivered.
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mViewBinding.mRecycleView.addItemDecoration(new InDividerItemDecoration(this));
        OpenCityAdapter adapter = new OpenCityAdapter(this, list);
        mViewBinding.mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<OpenCityEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, OpenCityEntity openCityEntity, int position) {
                // Putting the entity in an Intent extra requires OpenCityEntity to be Parcelable
                // or Serializable.
                setResult(RESULT_OK, new Intent().putExtra("cityEntity", openCityEntity));
                finish();
            }
        });
    }
}
