/*
 * Loads hot search words from the network API and search history from the local database. Each
 * result is converted to a List<OptionInterface> before being passed to the view. Both loads are
 * observed with the presenter's lifecycle owner, so the view can be called more than once.
 */
package com.zennonor.lisha.ui.search.presenter;

import android.content.Context;
import android.util.ArrayMap;

import com.zennonor.lisha.ainterface.OptionInterface;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.db.MainDB;
import com.zennonor.lisha.ui.search.iview.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {

    public void getHotSearch() {
        mApi.getHotWord(new ArrayMap<>(1)).observe(mLifecycleOwner, response -> {
            List<? extends OptionInterface> list = filterData(response);
            // A null from filterData means there is no usable data, and the view is not called at
            // all.
            if (list == null) return;
            // Copied because a List<? extends OptionInterface> cannot be passed where a
            // List<OptionInterface> is expected.
            List<OptionInterface> entities = new ArrayList<>(list.size());
            entities.addAll(list);
            mView.resultHotSearch(entities);
        });
    }

    public void getHistorySearch(Context mContext) {
        // Queries history type 2, the same type that removeHistory deletes, so both calls act on
        // one set of rows.
        MainDB.getInstance(mContext).getSearchDao().queryHistoryByType(2).observe(mLifecycleOwner,list->{
            if (list == null) return;
            List<OptionInterface> entities = new ArrayList<>(list.size());
            entities.addAll(list);
            mView.resultHistorySearch(entities);
        });
    }

    public void removeHistory(Context mContext){
        MainDB.getInstance(mContext).getSearchDao().deleteByType(2);
    }
}
