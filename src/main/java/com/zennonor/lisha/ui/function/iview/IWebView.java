/*
 * View contract whose share-reward callback does nothing unless overridden.
 */
package com.zennonor.lisha.ui.function.iview;

import com.zennonor.lisha.base.BaseView;

public interface IWebView extends BaseView {

    default void shareRewardResult(String openUrl, String title, String imagePath, String description) {

    }

}
