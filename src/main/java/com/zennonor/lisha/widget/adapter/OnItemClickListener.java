/*
 * Called with the tapped row's parent, view, item and position.
 */
package com.zennonor.lisha.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);
}
