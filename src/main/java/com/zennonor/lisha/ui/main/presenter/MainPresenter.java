package com.zennonor.lisha.ui.main.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.entity.IpAddressEntity;
import com.zennonor.lisha.entity.SummaryListMessageEntity;
import com.zennonor.lisha.ui.main.iview.IMainView;
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel;
import com.zennonor.lisha.utils.MMKVTools;

import java.util.List;

public class MainPresenter extends BasePresenter<IMainView> {
    private static final String TAG = "MainPresenter";

    /**
     * code is not sent with the request; it is only passed back with the result.
     */
    public void ipLocation(int code) {
        mApi.ipLocation(new ArrayMap<>()).observe(mLifecycleOwner, response -> {
            IpAddressEntity urlData = filterData(response);
            // 如果接口定位成功
            if (urlData != null) {
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setCityName(urlData.getName());
                addressEntity.setLatitude(urlData.getLatitude());
                addressEntity.setLongitude(urlData.getLongitude());
                mView.resultAddress(addressEntity, code);
                //否则,读取本地缓存
            } else {
                // IP lookup failed: use the cached CITY_ADDRESS; if none is cached, resultAddress
                // is not called.
                AddressEntity addressEntity = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
                if (addressEntity != null) {
                    mView.resultAddress(addressEntity, code);
                }
            }
        });
    }


    public void getSumMessage() {
        mApi.summaryList(getArrayArgument()).observe(mLifecycleOwner, response -> {
            List<SummaryListMessageEntity> urlData = filterData(response);
            if (urlData == null) {
                return;
            }
            long summary = 0;

            // Sums unread counts and skips null entries: counts 3, 0 and 5 give 8. A null response
            // produces no callback.
            for (SummaryListMessageEntity mEntity : urlData) {
                if (mEntity != null) {
                    summary += mEntity.getNotReadCount();
                }
            }
            Log.i(TAG, "getSumMessage 数量: " + summary);
            mView.resultAllMessage(summary);
        });
    }

    /**
     * 保存定位信息
     */
    public void saveLocation(AddressEntity addressEntity) {
        ArrayMap<String, Object> argument = getArrayArgument();
        // addressEntity must not be null, as it is read without a check. The response is ignored.
        argument.put("cityName", addressEntity.getCityName());
        argument.put("latitude", addressEntity.getLatitude());
        argument.put("longitude", addressEntity.getLongitude());
        mApi.saveLocation(argument).observe(mLifecycleOwner, response -> {
        });
    }

    /**
     * 获取活动入口
     */
    public void entrance(MainViewModel activityViewModel, AddressEntity addressEntity) {
        ArrayMap<String, Object> argument = getArrayArgument();
        if (addressEntity != null) {
            argument.put("cityName", addressEntity.getCityName());
        }
        mApi.entrance(argument).observe(mLifecycleOwner, response -> {
            EntranceEntity activity = filterData(response);
            // No entrance for this city clears the cached one.
            if (activity == null) {
                MMKVTools.getInstance().remove("EntranceEntity");
                return;
            }
            // There is no id check here, unlike HomePresenter.entrance: every response is set and
            // cached again, even when the id is unchanged.
            activityViewModel.chengActivityData.setValue(activity);
            MMKVTools.getInstance().putObject("EntranceEntity", activity);
        });
    }


}
