package com.zennonor.lisha.ui.main.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.AddressEntity;
import com.zennonor.lisha.entity.BannersEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.HomeDataEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.entity.NewCouponEntity;
import com.zennonor.lisha.widget.bannerview.ViewPageActionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * View callbacks for the home screen. resultNearbyStores gets stores and goods in one flat list,
 * each store followed by its products, or null when the store list is absent.
 */
public interface IHomeView extends BaseView {

    /**
     * 楼层类目数据回调
     *
     * @param data
     */
    void resultTypeHome(List<CategoriesTypeEntity> data);

    /**
     * 顶部数据回调
     *
     * @param data
     */
    void resultTopData(HomeDataEntity data, ArrayList<ViewPageActionInterface> bannerList);


    /**
     * 首页弹窗广告数据回调
     *
     * @param data
     */
    void resultHomeAdv(BannersEntity data);


    /**
     * 限时活动栏 数据回调
     *
     * @param data
     */
    void resultTimeBudData(List<LimitTimeBuyEntity> data);

    /**
     * 优惠券数据回调
     *
     * @param code 1 首页优惠券
     * @param data
     */
    void resultCouponData(int code, ArrayList<NewCouponEntity> data);

    /**
     * 附近门店
     *
     * @param data
     */
    void resultNearbyStores(List<IGoodProvide> data);


    /**
     * No-op by default, so only views that show a location need to override it.
     */
    default void resultAddress(AddressEntity addressEntity) {

    }

}
