/*
 * Callback for poster details, with an empty default so views may skip it.
 */
package com.zennonor.lisha.ui.personal.iview;

import com.zennonor.lisha.base.BaseView;
import com.zennonor.lisha.entity.PromotionDetailEntity;

public interface IPosterInfoView extends BaseView {

    default void resultPosterInfo(PromotionDetailEntity entity) {
    }

}
