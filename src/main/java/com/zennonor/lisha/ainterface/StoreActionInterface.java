/*
 * Callback reporting an integer action code together with its StoreEntity.
 */
package com.zennonor.lisha.ainterface;

import com.zennonor.lisha.entity.StoreEntity;

public interface StoreActionInterface {
    void onAction(int action, StoreEntity data);
}
