/*
 * Listener invoked with two integers, a position and a second value i.
 */
package com.zennonor.lisha.ainterface;

public interface OnSelectImageListener {
    void clickImageItemListener(int position, int i);
}
