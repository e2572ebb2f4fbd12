package com.zennonor.lisha.ui.main.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.MyExtensionEntity;
import com.zennonor.lisha.ui.main.adapter.MyMenuTitleAdapter;
import com.zennonor.lisha.ui.main.iview.IMineView;

import java.util.List;

public class IMinePresenter extends BasePresenter<IMineView> {
    private static final String TAG = "IMinePresenter";
    private long exitTime = 0;

    public void getTask(MyMenuTitleAdapter adapter) {

        // Allows one request per minute; exitTime starts at 0, so the first call always passes.
        // The time is stored before the request, so a failed request still blocks retries for a
        // minute.
        if (System.currentTimeMillis() - exitTime > 60 * 1000) {
            exitTime = System.currentTimeMillis();
            Log.i(TAG, ":请求了数据 ");
        } else {

            Log.i(TAG, ":一分钟之内避免频繁请求 ");
            return;
        }

        ArrayMap<String, Object> argument = getArrayArgument();
        argument.put("status", 1);
        mApi.myPromotion(argument).observe(mLifecycleOwner, response -> {
            MyExtensionEntity urlData = filterData(response);
            if (urlData == null) {
                return;
            }
            List<MyExtensionEntity.ListBean> list = urlData.getList();
            // A null or empty list removes the entry; a null response changes nothing.
            if (list != null && !list.isEmpty()) {
                if (adapter != null) {
                    adapter.addMyExtension();
                }
            } else {
                if (adapter != null) {
                    adapter.clearMyExtension();
                }
            }
        });
    }
}
