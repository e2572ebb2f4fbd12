/*
 * Loads a poster's promotion details by id, showing loading first, and passes the result to
 * IPosterInfoView only when the filtered response is non-null. Otherwise the callback returns
 * silently.
 */
package com.zennonor.lisha.ui.personal.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.PromotionDetailEntity;
import com.zennonor.lisha.ui.personal.iview.IPosterInfoView;

public class PosterInfoPresenter extends BasePresenter<IPosterInfoView> {


    public void poster(String id) {
        mView.loading();
        ArrayMap<String, Object> params = getArrayArgument();
        params.put("id", id);
        mApi.poster(params).observe(mLifecycleOwner, input -> {
            PromotionDetailEntity posterData = filterData(input);
            if (posterData == null) {
                return;
            }
            mView.resultPosterInfo(posterData);
        });
    }

}
