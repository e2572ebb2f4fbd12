/*
 * Callbacks that deliver search history and open-city lists to the address screen; both default to
 * no-ops, so implementers override only those they use.
 */
package com.zennonor.lisha.ui.address.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.db.table.SearchHistoryTable;
import com.zennonor.lisha.entity.OpenCityEntity;

import java.util.List;

public interface IAddressView extends BaseView {
    default void resultHistory(List<SearchHistoryTable> searchResultList) {

    }

    ;

    default void resultOpenCity(List<OpenCityEntity> openCityEntityList) {

    }

    ;
}
