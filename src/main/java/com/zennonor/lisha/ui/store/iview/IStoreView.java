/*
 * Contract for the store detail view. Implementers must handle resultStore, while
 * shareRewardResult does nothing by default.
 */
package com.zennonor.lisha.ui.store.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.StoreEntity;

public interface IStoreView extends BaseView {

    void resultStore(StoreEntity store);

    default void shareRewardResult(StoreEntity data){

    }
}
