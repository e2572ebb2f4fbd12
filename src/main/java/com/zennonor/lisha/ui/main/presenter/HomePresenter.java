package com.zennonor.lisha.ui.main.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.zennonor.lisha.MainApp;
import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.EntranceEntity;
import com.zennonor.lisha.entity.GoodsEntity;
import com.zennonor.lisha.entity.HomeDataEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.IpAddressEntity;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.entity.NearbyStoreEntity;
import com.zennonor.lisha.ui.main.iview.IHomeView;
import com.zennonor.lisha.ui.main.viewmodel.MainViewModel;
import com.zennonor.lisha.utils.MMKVTools;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<IHomeView> {
    private static final String TAG = "HomePresenter";


    /**
     * Builds three fixed categories locally, without a request; all share id "1" and the same
     * image path.
     */
    public void getTypeData() {
        List<CategoriesTypeEntity> data = new ArrayList<>();
        data.add(new CategoriesTypeEntity("1", "美甲美瞳", "eb0/eb020d53a229a12c6c4d3a18b63581bd.jpg"));
        data.add(new CategoriesTypeEntity("1", "美容", "eb0/eb020d53a229a12c6c4d3a18b63581bd.jpg"));
        data.add(new CategoriesTypeEntity("1", "美发", "eb0/eb020d53a229a12c6c4d3a18b63581bd.jpg"));
        mView.resultTypeHome(data);
    }

    /**
     * 首页top 数据获取
     *
     * @param argument
     */
    public void getHomeData(ArrayMap<String, Object> argument) {
        mApi.getHomeData(argument).observe(mLifecycleOwner, response -> {
            HomeDataEntity urlData = filterData(response);
            if (urlData == null) {
                return;
            }
            ArrayList<ViewPageActionInterface> bannerList = new ArrayList<>();
            if (urlData.getBanners() != null) {
                bannerList.addAll(urlData.getBanners());
            }
            // Banners are copied into a new list, so the view gets an empty list rather than null
            // when there are none.
            mView.resultTopData(urlData, bannerList);
            List<CategoriesTypeEntity> categories = urlData.getCategories();
            mView.resultTypeHome(categories);
            //限时活动数据
            List<LimitTimeBuyEntity> limitTimeBuyList = urlData.getLimitTimeActive();
            mView.resultTimeBudData(limitTimeBuyList);
            mView.resultHomeAdv(urlData.getPopunAdvert());

        });
        // The store request does not wait for the home response. A non-empty token counts as
        // logged in.
        boolean tokenState = !TextUtils.isEmpty(MainApp.getInstance().getToken());
        nearbyStores(argument, tokenState);
    }


    /**
     * 附近门店
     *
     * @param arrayMap
     */
    public void nearbyStores(ArrayMap<String, Object> arrayMap, boolean loginBool) {
        // Writes the token into the caller's map, so getCouponList and any later reuse of that map
        // carry it.
        arrayMap.put("accessToken", MainApp.getInstance().getToken());
        mApi.nearbyStores(arrayMap).observe(mLifecycleOwner, response -> {
            BaseListEntity<NearbyStoreEntity> urlData = filterData(response);
            //已登录时获取优惠券
            if (loginBool) {
                // Coupons are requested before the null check, so they load even when the store
                // response fails.
                getCouponList(arrayMap);
            }
            if (urlData == null) {
                return;
            }
            List<NearbyStoreEntity> list = urlData.getList();
            if (list == null) {
                mView.resultNearbyStores(null);
                return;
            }
            // Flattens stores and goods: store A with goods a1, a2 and store B with none gives [A,
            // a1, a2, B].
            List<IGoodProvide> data = new ArrayList<>();
            for (NearbyStoreEntity storeEntity : list) {
                List<GoodsEntity> products = storeEntity.getProducts();
                data.add(storeEntity);
                if (products != null) {
                    data.addAll(products);
                }
            }
            mView.resultNearbyStores(data);
        });
    }


    /**
     * vip 首页优惠券
     *
     * @param argument
     */
    public void getCouponList(ArrayMap<String, Object> argument) {
        // A null or empty token stops here without a request, whatever loginBool said.
        String token = MainApp.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        argument.put("accessToken", token);
        // Position 1 asks for the home coupons; the same code 1 is passed back to the view.
        argument.put("advertPosition", 1);

        mApi.getCouponList(argument).observe(mLifecycleOwner, response -> {
            ArrayList urlData = filterData(response);
            if (urlData == null) {
                return;
            }
            mView.resultCouponData(1, urlData);
        });
    }


    /**
     * 获取定位地址
     */
    public void ipLocation() {
        mView.loading();
        mApi.ipLocation(new ArrayMap<>()).observe(mLifecycleOwner, response -> {
            IpAddressEntity urlData = filterData(response);
            if (urlData != null) {
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setCityName(urlData.getName());
                addressEntity.setLatitude(urlData.getLatitude());
                addressEntity.setLongitude(urlData.getLongitude());
                mView.resultAddress(addressEntity);
            } else {
                // If the IP lookup fails, the cached CITY_ADDRESS is used; if that is also absent,
                // resultAddress is not called.
                AddressEntity addressEntity = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity.class);
                if (addressEntity != null) {
                    mView.resultAddress(addressEntity);
                }
            }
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
            if (activity == null) {
                // No entrance in the response clears the cached one.
                MMKVTools.getInstance().remove("EntranceEntity");
                return;
            }
            EntranceEntity value = activityViewModel.chengActivityData.getValue();
            // Same id as the current value: neither the LiveData nor the cache is updated.
            if (value != null && value.getId() == activity.getId()) {
                return;
            }
            activityViewModel.chengActivityData.setValue(activity);
            MMKVTools.getInstance().putObject("EntranceEntity", activity);
        });
    }


}
