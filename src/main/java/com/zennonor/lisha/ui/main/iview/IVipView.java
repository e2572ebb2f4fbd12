package com.zennonor.lisha.ui.main.iview;

import com.zennonor.lisha.base.BaseView;

/**
 * Declares nothing beyond BaseView; it only types VipPresenter's view.
 */
public interface IVipView extends BaseView {

}
