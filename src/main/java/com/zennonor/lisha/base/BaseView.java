/*
 * View contract for presenters; every method defaults to a no-op, so implementers override only
 * what they use.
 */
package com.zennonor.lisha.base;

import com.zennonor.lisha.net.entity.ApiResponse;

public interface BaseView {
    default void showError(ApiResponse response) {
    }

    default void showMessage(String message) {
    }

    default void loading() {
    }

    default void dismissLoading() {
    }
}
