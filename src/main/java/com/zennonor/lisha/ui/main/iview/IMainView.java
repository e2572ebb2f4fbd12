package com.zennonor.lisha.ui.main.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.AddressEntity;

public interface IMainView extends BaseView {


    /**
     * Both callbacks default to no-ops; implementers override only what they display.
     */
    default void resultAddress(AddressEntity addressEntity, int code) {

    }

    default void resultAllMessage(Long data) {
    }

}
