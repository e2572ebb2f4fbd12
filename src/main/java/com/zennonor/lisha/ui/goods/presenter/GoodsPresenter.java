/*
 * Sends goods-related requests through mApi and forwards the parsed results to an IGoodsView. Most
 * methods first call mView.loading(), start a request, and then observe the returned LiveData with
 * mLifecycleOwner, so results arrive only while that owner is active. getFilterType is the one
 * method that skips loading(). Each reply goes through filterData, or filterData2 for boolean
 * outcomes. When filterData yields null or filterData2 yields false, the callback returns without
 * calling the view.
 */
package com.zennonor.lisha.ui.goods.presenter;

import android.util.ArrayMap;

import com.zennonor.lisha.base.BasePresenter;
import com.zennonor.lisha.entity.BaseListEntity;
import com.zennonor.lisha.entity.CategoriesTypeEntity;
import com.zennonor.lisha.entity.GoodsDetailEntity;
import com.zennonor.lisha.entity.IGoodProvide;
import com.zennonor.lisha.entity.LimitTimeBuyEntity;
import com.zennonor.lisha.ui.goods.iview.IGoodsView;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter extends BasePresenter<IGoodsView> {

    /**
     * type 0 searches products and type 1 searches stores. Any other value sends no request and
     * leaves the view untouched. Both paths report through resultData.
     */
    public void search(int type, ArrayMap<String, Object> arrayMap) {
        if (type == 0) {
            searchProduct(arrayMap);
        } else if (type == 1) {
            mView.loading();
            mApi.searchStore(arrayMap).observe(mLifecycleOwner, booleanApiResponse -> {
                BaseListEntity baseListEntity = filterData(booleanApiResponse);

                // A null entity means filterData produced nothing usable, so the view gets no
                // resultData call at all.
                if (baseListEntity == null) {
                    return;
                }
                List list = baseListEntity.getList();
                // A missing list is reported as an empty page that still carries the server's page
                // number.
                if (list == null) {
                    mView.resultData(new ArrayList<>(), baseListEntity.getPageNo());
                    return;
                }
                // The raw list is copied into a list typed as IGoodProvide. Element types are not
                // checked here, so the response items must implement IGoodProvide when the view
                // reads them.
                List<IGoodProvide> goodsViewEntities = new ArrayList<>(list.size());
                goodsViewEntities.addAll(list);
                mView.resultData(goodsViewEntities, baseListEntity.getPageNo());
            });
        }
    }

    /**
     * Follows the same flow as the store branch of search, against the product endpoint. Callers
     * can use it directly and skip the type switch.
     */
    public void searchProduct(ArrayMap<String, Object> arrayMap) {
        mView.loading();
        mApi.searchProduct(arrayMap).observe(mLifecycleOwner, booleanApiResponse -> {
            BaseListEntity baseListEntity = filterData(booleanApiResponse);

            if (baseListEntity == null) {
                return;
            }
            List list = baseListEntity.getList();
            if (list == null) {
                mView.resultData(new ArrayList<>(), baseListEntity.getPageNo());
                return;
            }
            List<IGoodProvide> goodsViewEntities = new ArrayList<>(list.size());
            goodsViewEntities.addAll(list);
            mView.resultData(goodsViewEntities, baseListEntity.getPageNo());
        });
    }

    public void limitTimeBuy(ArrayMap<String, Object> arrayMap) {
        mView.loading();
        mApi.limitTimeBuy(arrayMap).observe(mLifecycleOwner, liveData -> {
            List<LimitTimeBuyEntity> limitTimeBuyEntities = filterData(liveData);
            if (limitTimeBuyEntities == null) {
                return;
            }
            mView.resultLimitTimeData(limitTimeBuyEntities);
        });
    }

    /**
     * Loads the child categories of pId, with no loading indicator.
     */
    public void getFilterType(String pId) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("parentId", pId);
        mApi.getFilterTypeList(map).observe(mLifecycleOwner, liveData -> {
            List<CategoriesTypeEntity> typeEntities = filterData(liveData);
            if (typeEntities == null) {
                return;
            }
            // A non-empty result gets an entry named 全部 that carries pId, placed at index 0. For
            // example, [A, B] becomes [全部, A, B]. An empty list is passed on unchanged, so a lone
            // 全部 entry never appears.
            if (!typeEntities.isEmpty()) {
                typeEntities.add(0, new CategoriesTypeEntity(pId, "全部", ""));
            }
            mView.resultFilterType(typeEntities);
        });
    }

    public void getGoodsDetail(String id) {
        mView.loading();
        // Request arguments start from getArrayArgument(), and the goods id is then added as "id".
        ArrayMap<String, Object> arrayArgument = getArrayArgument();
        arrayArgument.put("id", id);
        mApi.getGoodsDetail(arrayArgument).observe(mLifecycleOwner, liveData -> {
            GoodsDetailEntity goodsDetailEntity = filterData(liveData);
            if (goodsDetailEntity == null) {
                return;
            }
            mView.resultGoodsDetail(goodsDetailEntity);
        });
    }

    /**
     * Claims the share reward for a goods item, sending type "4" and the item id as sourceId. On
     * success the view receives the same data object it passed in.
     */
    public void shareReward(GoodsDetailEntity data) {
        ArrayMap<String, Object> arrayArgument = getArrayArgument();
        mView.loading();
        arrayArgument.put("type", "4");
        arrayArgument.put("sourceId", data.getId());
        mApi.shareReward(arrayArgument).observe(mLifecycleOwner, liveData -> {
            if (filterData2(liveData)) {
                mView.shareRewardResult(data);
            }
        });
    }
}
