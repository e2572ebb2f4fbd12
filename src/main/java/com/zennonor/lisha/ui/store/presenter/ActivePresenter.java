/*
 * Sends activity-related API requests and passes the results to an IActiveView. Each method asks
 * mApi for a LiveData and observes it with mLifecycleOwner, so replies arrive only while that
 * owner is active. The reply is unwrapped with the inherited filterData helpers, and the matching
 * view callback runs only when data is present. Every call attaches a new observer, so repeated
 * calls each get their own reply.
 */
package com.zennonor.lisha.ui.store.presenter;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.ActivityEntity;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.StoreEntity;
import com.zennonor.lisha.net.entity.ApiResponse;
import com.zennonor.lisha.net.entity.BaseResponse;
import com.zennonor.lisha.ui.store.iview.IActiveView;

import java.util.List;

public class ActivePresenter extends BasePresenter<IActiveView> {

    public void getActiveDetail(ArrayMap<String, Object> params){
        mApi.getActiveDetail(params).observe(mLifecycleOwner, new Observer<ApiResponse<BaseResponse<ActivityEntity>>>() {
            @Override
            public void onChanged(ApiResponse<BaseResponse<ActivityEntity>> activityEntityApiResponse) {
                // A null result from filterData means there is nothing to show, so the view is
                // left untouched.
                ActivityEntity info = filterData(activityEntityApiResponse);
                if (info==null) return;
                mView.resultActivityDetail(info);

            }
        });
    }

    public void getActiveAdapterStore(ArrayMap<String, Object> params){
        LiveData<ApiResponse<BaseResponse<BaseListEntity<StoreEntity>>>> apiResponseLiveData = mApi.getActiveAdapterStore(params);
        apiResponseLiveData.observe(mLifecycleOwner, new Observer<ApiResponse<BaseResponse<BaseListEntity<StoreEntity>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseResponse<BaseListEntity<StoreEntity>>> baseListEntityApiResponse) {
                BaseListEntity<StoreEntity> listEntity = filterData(baseListEntityApiResponse);
                if (listEntity == null) {
                    return;
                }
                // The list wrapper can be present while its list is null. Both cases end without
                // notifying the view, but an empty list is still passed on.
                List<StoreEntity> dataList = listEntity.getList();
                if(dataList == null){
                    return;
                }
                mView.resultStoreList(dataList);


            }
        });

    }


    public void shareReward(ActivityEntity data) {
        mView.loading();
        ArrayMap<String, Object> argument = getArrayArgument();
        // Type "2" marks the shared source as an activity; StorePresenter sends "3" for stores.
        argument.put("type", "2");
        argument.put("sourceId", data.getId());

        LiveData<ApiResponse<BaseResponse>> apiResponseLiveData = mApi.shareReward(argument);
        apiResponseLiveData.observe(mLifecycleOwner, new Observer<ApiResponse<BaseResponse>>() {
            @Override
            public void onChanged(ApiResponse<BaseResponse> stringApiResponse) {
                filterData2(stringApiResponse);
            }
        });

    }

}
