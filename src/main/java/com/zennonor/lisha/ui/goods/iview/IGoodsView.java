/*
 * Result callbacks for goods screens: search pages, limited-time offers, category filters, goods
 * detail and share reward. Every method has an empty default, so each screen overrides only what
 * it uses.
 */
package com.zennonor.lisha.ui.goods.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.GoodsDetailEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;

import java.util.List;

public interface IGoodsView extends BaseView {

    /**
     * pageNo is the page number taken from the response body, not the one sent in the request.
     */
    default void resultData(List<IGoodProvide> goodsViewEntities, int pageNo){

    }

    default void resultLimitTimeData(List<LimitTimeBuyEntity> limitTimeBuyEntities){

    }

    default void resultFilterType(List<CategoriesTypeEntity> typeEntities){

    }

    default void resultGoodsDetail(GoodsDetailEntity goodsDetailEntity){

    }

    default void shareRewardResult(GoodsDetailEntity goodsDetailEntity){

    }
}
