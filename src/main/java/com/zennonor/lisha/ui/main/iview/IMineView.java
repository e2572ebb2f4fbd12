package com.zennonor.lisha.ui.main.iview;

import com.zennonor.lisha.base.BaseView;

/**
 * Declares nothing beyond BaseView; it only types IMinePresenter's view.
 */
public interface IMineView extends BaseView {

}
