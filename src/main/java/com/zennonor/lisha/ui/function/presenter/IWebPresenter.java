package com.zennonor.lisha.ui.function.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.ui.function.iview.IWebView;

public class IWebPresenter extends BasePresenter<IWebView> {

    /**
     * Only id is sent, as sourceId; openUrl, title, imagePath and description are not put in the
     * request; on success they are handed back to the view.
     */
    public void shareReward(String openUrl, String id, String title, String imagePath, String description) {
        ArrayMap<String, Object> map = getArrayArgument();
        mView.loading();
        map.put("type", "5");
        map.put("sourceId", id);
        mApi.shareReward(map).observe(mLifecycleOwner, rewardPoint -> {
            if (filterData2(rewardPoint)) {
                mView.shareRewardResult(openUrl, title, imagePath, description);
            }
        });
    }

}
