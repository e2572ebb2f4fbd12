/*
 * Callbacks carrying hot-word and history tag lists; both default to no-ops, so implementers
 * override only what they show.
 */
package com.zennonor.lisha.ui.search.iview;

import com.zennonor.lisha.ainterface.OptionInterface;
import com.zennonor.lisha.base.BaseView;

import java.util.List;

public interface ISearchView extends BaseView {
    default void resultHotSearch(List<OptionInterface> list) {
    }
    default void resultHistorySearch(List<OptionInterface> list) {
    }
}
