/*
 * Loads the list of open cities from the server and keeps the address screen's search history in
 * the local database, passing results to the view through IAddressView. Results arrive as LiveData
 * observed on mLifecycleOwner, so callbacks reach the view only while that owner is active.
 */
package com.zennonor.lisha.ui.address.presenter;

import android.content.Context;
import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.entity.OpenCityEntity;
import com.zennonor.lisha.ui.address.iview.IAddressView;
import com.zennonor.lisha.utils.MMKVTools;

import java.util.List;

public class AddressPresenter extends BasePresenter<IAddressView> {
    private static final String TAG = "AddressPresenter";

    public AddressPresenter() {
    }

    public void getAppOpenCity() {
        mView.loading();
        String token = MMKVTools.getInstance().getToken();
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("accessToken", token);
        mApi.getAppOpnCity(map).observe(mLifecycleOwner, input -> {
            // A null from filterData leaves the view without any result callback.
            List<OpenCityEntity> data = filterData(input);
            if (data == null) {
                return;
            }
            mView.resultOpenCity(data);
        });
    }

    public void saveSearch(Context mContext, String keyWork) {
        // Type 1 marks address-search history; the query and delete below use the same type, so
        // records of other types are untouched.
        SearchHistoryTable searchHistoryTable = new SearchHistoryTable(keyWork, 1);
        MainDB.getInstance(mContext).getSearchDao().insert(searchHistoryTable);
    }

    public void getSearchHistory(Context mContext) {
        MainDB.getInstance(mContext).getSearchDao().queryHistoryByType(1).observe(mLifecycleOwner, input -> {
            // Null or empty query results are not forwarded to the view.
            if (input == null || input.isEmpty()) {
                return;
            }
            mView.resultHistory(input);
        });
    }

    public void removeHistory(Context mContext) {
        MainDB.getInstance(mContext).getSearchDao().deleteByType(1);
    }
}
