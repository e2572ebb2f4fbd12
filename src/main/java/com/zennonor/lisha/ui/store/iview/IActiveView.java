/*
 * Callbacks for an activity screen. All three methods have empty default bodies, so an
 * implementing view overrides only the results it needs.
 */
package com.zennonor.lisha.ui.store.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.ActivityEntity;
import com.zennonor.lisha.entity.StoreEntity;

import java.util.List;

public interface IActiveView extends BaseView {
     default void resultActivityDetail(ActivityEntity activity){

     }

     default void resultStoreList(List<StoreEntity> storeList){

     }


     default void shareRewardResult(ActivityEntity data){

     }

}
