/*
 * Callback that reports a selected item's id as a string.
 */
package com.zennonor.lisha.ainterface;

public interface ISelectItemIdCallBack {
    void selectItemIdCallBack(String id);
}
