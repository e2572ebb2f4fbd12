/*
 * Exposes a store and its goods list through IGoodProvide, filling in only id, name and distance.
 */
package com.zennonor.lisha.entity

data class NearbyStoreEntity(
    val id: String,
    val name: String,
    val distanceStr: String,
    var products: List<GoodsEntity?>?//商品列表
) : IGoodProvide {

    override fun getIId(): String = id

    override fun getIName(): String = name

    override fun getIDistanceStr(): String = distanceStr

    /**
     * A store reports an empty address and cover image.
     */
    override fun getIAddress(): String = ""

    override fun getICoverImage(): String = ""

    /**
     * Every store returns the fixed layout type 1.
     */
    override fun getLayoutType(): Int = 1
}
