/*
 * Lets the user choose an address and hands it back to the caller as an AddressEntity under
 * "CITY_ADDRESS" with RESULT_OK. The starting address arrives under the same key, and its city
 * becomes the region for keyword searches. A query typed in the search box, or picked from
 * history, goes through search2 to Tencent search, and the results fill PoiItemAdapter; tapping a
 * result builds the returned entity. The user can instead ask for the device location, or switch
 * city through ChangeCityActivity. The switch comes back in onActivityResult, which replaces
 * cityName and discards the results shown for the old city.
 */
package com.zennonor.lisha.ui.address;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennonor.lisha.R;
import com.zennonor.lisha.ainterface.IAddressCallBack;
import com.zennonor.lisha.base.BaseActivity;
import com.zennonor.lisha.databinding.ActivitySelectAddressBinding;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.OpenCityEntity;
import com.zennonor.lisha.provider.TencentLocationServiceProvider;
import com.zennonor.lisha.ui.address.adapter.PoiItemAdapter;
import com.zennonor.lisha.ui.address.adapter.SearchHistoryAdapter;
import com.zennonor.lisha.ui.address.iview.IAddressView;
import com.zennonor.lisha.ui.address.presenter.AddressPresenter;
import com.zennonor.lisha.utils.ACache;
import com.zennonor.lisha.utils.KeyboardUtils;
import com.zennonor.lisha.widget.adapter.OnItemClickListener;
import com.zennonor.lisha.widget.layoutmanger.InDividerItemDecoration;
import com.zennonor.lisha.widget.layoutmanger.WrapContentLinearLayoutManager;
import com.permissionx.guolindev.PermissionX;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 *
 */
public class SelectAddressActivity extends BaseActivity<IAddressView, AddressPresenter, ActivitySelectAddressBinding> implements IAddressView {

    private static final String TAG = "SelectAddressActivity";
    /**
     * Region used by every search; it stays null when no starting address was passed and no city
     * has been chosen yet.
     */
    private String cityName;
    /**
     * Starting address passed in by the caller; it is compared with the located address so the
     * caller's own instance can be returned.
     */
    private AddressEntity currentAddressEntity;
    private PoiItemAdapter mAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Created lazily on the first search and reused for later ones.
     */
    private TencentSearch tencentSearch;

    @Override
    protected AddressPresenter getPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected ActivitySelectAddressBinding getViewBind() {
        return ActivitySelectAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller uses the same key to send the starting address and to read the result.
        AddressEntity parcelableExtra = getIntent().getParcelableExtra("CITY_ADDRESS");
        currentAddressEntity =parcelableExtra;
        if(parcelableExtra!=null) {
            cityName = parcelableExtra.getCityName();
            mViewBinding.tvChangeCity.setText(currentAddressEntity.getCityName());
            mViewBinding.tvCurrentLocation.setText(currentAddressEntity.getShowAddress());
        }
        //初始化视图
        initView();
        // The stored history comes back through resultHistory, which sets up the history list.
        mPresenter.getSearchHistory(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mViewBinding.mCommonTitle.setBtnLeftOnclickListener(v -> onBackPressed());
        // Request code 11 is the one onActivityResult checks for the city choice.
        mViewBinding.tvChangeCity.setOnClickListener(v -> startActivityForResult(new Intent(this, ChangeCityActivity.class).putExtra("cityName", cityName), 11));
        // The result list is shown as soon as the box gains focus or is tapped; onBackPressed
        // hides it again.
        mViewBinding.edtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mViewBinding.rvPoiItem.setVisibility(View.VISIBLE);
            }
        });
        mViewBinding.edtSearch.setOnClickListener(v -> {
            mViewBinding.rvPoiItem.setVisibility(View.VISIBLE);
        });
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        mViewBinding.rvPoiItem.setLayoutManager(manager);
        mViewBinding.rvPoiItem.setHasFixedSize(true);
        mViewBinding.rvPoiItem.addItemDecoration(new InDividerItemDecoration(this));
        mAdapter = new PoiItemAdapter(this, null);
        mViewBinding.rvPoiItem.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<SearchResultObject.SearchResultData>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, SearchResultObject.SearchResultData poiItem, int position) {
                if (poiItem != null) {
                    // The entity takes province and city from ad_info and the coordinates from
                    // latLng, so an item missing either is rejected with a message instead of
                    // being returned.
                    if (poiItem.ad_info==null || poiItem.latLng==null) {//数据错误
                        showMessage("地区数据错误");
                        return;
                    }
                    // Passes province, city, two empty strings, the POI title, then latitude and
                    // longitude.
                    AddressEntity entity=new AddressEntity(poiItem.ad_info.province,poiItem.ad_info.city,"","",poiItem.title,poiItem.latLng.getLatitude(),poiItem.latLng.getLongitude());
                    Intent intent = new Intent();
                    intent.putExtra("CITY_ADDRESS", entity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Only the keyboard's search action is handled; returning false lets other actions keep
        // their default handling.
        mViewBinding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String charSequence = v.getText().toString();
                // An empty query is consumed with a hint, so no search runs and nothing is saved
                // to history.
                if (TextUtils.isEmpty(charSequence)) {
                    showMessage("请输入搜索的关键字");
                    return true;
                }
                // The query is searched, the keyboard hidden, and only then the query stored as
                // history through the presenter.
                search2(charSequence);
                KeyboardUtils.hideSoftKeyboard(mViewBinding.edtSearch);
                mPresenter.saveSearch(mContext, charSequence);
                return true;

            }
            return false;
        });

        mViewBinding.tvRestLocation.setOnClickListener(v -> {

            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // Drops the cached "RQUEST_PERMISSION" entry before the location permissions are
            // requested.
            ACache.getInstance(mContext).remove("RQUEST_PERMISSION");
            PermissionX.init(this).permissions(permissions)
                    .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.string_permission_message), "确定", "取消"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.string_permission_message2), "确定", "取消"))
                    .request((allGranted, grantedList, deniedList) -> {
                        // When any permission is denied nothing else happens, and the activity
                        // stays open.
                        if (allGranted) {
                            startProgressDialog();
                            TencentLocationServiceProvider.start(mContext.getApplicationContext(), new IAddressCallBack() {
                                @Override
                                public void resultAddress(AddressEntity addressEntity) {
                                    stopProgressDialog();
                                    // A null address from the location provider means no fix; the
                                    // user is told and stays on this screen.
                                    if (addressEntity == null) {
                                        showMessage("定位服务异常,请检查GPS开关权限");
                                        return;
                                    }
                                    Intent intent = new Intent();
                                    // When the located address equals the starting one under
                                    // AddressEntity.equals, the caller gets its own instance back;
                                    // otherwise it gets the new one.
                                    if (currentAddressEntity!=null && currentAddressEntity.equals(addressEntity)) {
                                        intent.putExtra("CITY_ADDRESS", currentAddressEntity);
                                    } else {
                                        intent.putExtra("CITY_ADDRESS", addressEntity);
                                    }
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    });

        });
    }

    /**
     * Runs a keyword POI search in cityName and replaces the result list with what comes back.
     */
    private void search2(String text) {

        if(tencentSearch==null){
            tencentSearch = new TencentSearch(getApplicationContext());
        }
        SearchParam.Region region = new SearchParam.Region();
        // Limits the search to the current city; changing cityName changes the scope of the next
        // search.
        region.poi(cityName);
        SearchParam searchParam = new SearchParam(text, region);
        startProgressDialog();
        tencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int i, SearchResultObject searchResultObject) {
                stopProgressDialog();
                // Status 0 counts as success and shows the returned data; any other status, like
                // onFailure, shows an empty list. Both paths close the progress dialog opened
                // before the request.
                if (i == 0) {
                    SearchResultObject object = searchResultObject;
                    List<SearchResultObject.SearchResultData> allPoi = object.data;
                    mAdapter.setRestData2(allPoi);
                } else {
                    mAdapter.setRestData2( new ArrayList<>());

                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mAdapter.setRestData2( new ArrayList<>());
                stopProgressDialog();
            }
        });
    }

    /**
     * The first back press clears the query and hides the result list; only a press with the list
     * hidden leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (mViewBinding.rvPoiItem.getVisibility() == View.VISIBLE) {
            mViewBinding.edtSearch.setText(null);
            mViewBinding.rvPoiItem.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Expects a non-null list, because isEmpty is called on it. The clear button appears only when
     * some history exists, and its listener is set again on every call.
     */
    @Override
    public void resultHistory(List<SearchHistoryTable> datas) {
        if (!datas.isEmpty()){
            mViewBinding.imgSearchRemove.setVisibility(View.VISIBLE);
            mViewBinding.imgSearchRemove.setOnClickListener(v->{
                // The presenter removes the stored history while the adapter is also emptied here,
                // so the list clears on screen right away.
                mPresenter.removeHistory(this);
                if(mHistoryAdapter!=null) {
                    mHistoryAdapter.clearData();
                }
            });
        }else{
            mViewBinding.imgSearchRemove.setVisibility(View.INVISIBLE);
        }
        // The adapter, layout manager and divider are set up on the first call only; later calls
        // just swap the data, so dividers are not added twice.
        if (mHistoryAdapter==null){
            mHistoryAdapter = new SearchHistoryAdapter(this,datas);
            mViewBinding.rvHistory.setHasFixedSize(true);
            mViewBinding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.rvHistory.addItemDecoration(new InDividerItemDecoration(this));
            mViewBinding.rvHistory.setAdapter(mHistoryAdapter);
            mHistoryAdapter.setOnItemClickListener(new OnItemClickListener<SearchHistoryTable>() {
                @Override
                public void onItemClick(ViewGroup viewGroup, View view, SearchHistoryTable entity, int position) {
                    // A history entry fills the box, shows the result list and searches again; it
                    // is not saved to history a second time.
                    mViewBinding.edtSearch.setText(entity.getTargetValue());
                    mViewBinding.rvPoiItem.setVisibility(View.VISIBLE);
                    search2(entity.getTargetValue());
                }
            });
        }else{
            mHistoryAdapter.setRestData2(datas);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 11) {//选择城市
            if (data != null) {
                // The chosen city comes back under "cityEntity"; the old query and results
                // belonged to the previous region, so they are cleared and the list hidden.
                OpenCityEntity parcelableExtra = data.getParcelableExtra("cityEntity");
                if (parcelableExtra != null) {
                    cityName = parcelableExtra.getName();
                    mViewBinding.tvChangeCity.setText(cityName);
                    mViewBinding.edtSearch.setText(null);
                    if (mAdapter != null) {
                        mAdapter.setData(null);
                    }
                    mViewBinding.rvPoiItem.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void search(String text) {}
}
