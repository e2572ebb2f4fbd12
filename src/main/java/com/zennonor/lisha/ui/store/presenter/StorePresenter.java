/*
 * Drives the store detail screen. It calls loading, sends the request through mApi, observes the
 * LiveData under mLifecycleOwner and hands the unwrapped StoreEntity to IStoreView.resultStore.
 */
package com.zennonor.lisha.ui.store.presenter;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.store.iview.IStoreView;

public class StorePresenter extends BasePresenter<IStoreView> {

    public void getStoreDetail(String id) {
        mView.loading();
        ArrayMap<String, Object> argument = getArrayArgument();
        argument.put("id", id);
        LiveData<ApiResponse<BaseResponse<StoreEntity>>> apiResponseLiveData = mApi.getStoreDetail(argument);
        apiResponseLiveData.observe(mLifecycleOwner, new Observer<ApiResponse<BaseResponse<StoreEntity>>>() {
            @Override
            public void onChanged(ApiResponse<BaseResponse<StoreEntity>> storeEntityApiResponse) {

                StoreEntity data = filterData(storeEntityApiResponse);
                // Only non-null data reaches resultStore, so the view never receives null from
                // this path.
                if (data==null) return;
                mView.resultStore(data);

            }
        });

    }

    public void shareReward(StoreEntity data) {
        mView.loading();
        ArrayMap<String, Object> params = getArrayArgument();
        // Type "3" tells the share-reward endpoint that sourceId is a store id; the activity
        // presenter uses "2".
        params.put("type","3");
        params.put("sourceId",data.getId());
        LiveData<ApiResponse<BaseResponse>> apiResponseLiveData = mApi.shareReward(params);

        apiResponseLiveData.observe(mLifecycleOwner, new Observer<ApiResponse<BaseResponse>>() {
            @Override
            public void onChanged(ApiResponse<BaseResponse> stringApiResponse) {
                // The reply is only passed to filterData2; this method calls no view result
                // callback itself.
                filterData2(stringApiResponse);
            }
        });


    }

}
