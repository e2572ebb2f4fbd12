/*
 * Listener for list item actions: selecting a target by id and name, paying an order and
 * commenting on one, each with its position.
 */
package com.zennonor.lisha.ainterface;

import com.zennonor.lisha.entity.OrderItemEntity;

public interface OnSelectItemDeleteListener {
    void onSelectItem(String targetId, String name, int position);

    void orderPay(OrderItemEntity itemEntity, int position);

    void onPublishComment(OrderItemEntity itemEntity, int position);
}
