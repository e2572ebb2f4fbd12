/*
 * Generic click listener passing the clicked item and its position.
 */
package com.zennonor.lisha.ainterface;

public interface OnItemObjClickListener<T> {
    void onItemClick(T data, int position);
}
