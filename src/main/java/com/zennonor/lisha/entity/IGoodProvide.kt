/*
 * Shared read-only view that goods-like entities implement. Only id, name, address, cover image
 * and layout type must be overridden; every other getter falls back to an empty string.
 */
package com.zennonor.lisha.entity

interface IGoodProvide {
    fun getIId(): String
    fun getIName(): String
    fun getIStock(): String = ""
    fun getIActivePrice(): String = ""
    fun getIPrice(): String = ""
    fun getICostPrice(): String = ""
    /**
     * The buy flag defaults to 1, not empty like the others.
     */
    fun getIBuyFlag(): Int = 1
    fun getIStoreName(): String = ""
    fun getIDistanceStr(): String = ""
    fun getIAddress(): String
    fun getICoverImage(): String
    fun getITotalSales(): String = ""
    fun getIStoreId(): String = ""
    fun getLayoutType(): Int
    fun getISalesPrice(): String = ""
    fun getIVoucherId(): String = ""
    fun getICouponId(): String = ""
}
