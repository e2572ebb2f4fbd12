/*
 * Listener called with a clicked position and a string named otp.
 */
package com.zennonor.lisha.ainterface;

public interface OnItemClickStoreListener {
    void OnItemClickStore(int position,String otp);
}
