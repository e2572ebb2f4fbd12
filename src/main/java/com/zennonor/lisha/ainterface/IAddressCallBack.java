/*
 * Callback that receives a single AddressEntity as its result.
 */
package com.zennonor.lisha.ainterface;

import com.zennonor.lisha.entity.AddressEntity;

public interface IAddressCallBack {
    void resultAddress(AddressEntity entity);
}
