/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.zennonor.lisha.base;

public interface BaseCallBack<T> {
    void onCall(T data);
}
