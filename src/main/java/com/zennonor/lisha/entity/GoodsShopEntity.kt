package com.zennonor.lisha.entity

/**
 * 首页精选商家列表数据类
 *
 * @property id 商铺Id
 * @property name 商铺名称
 * @property coverImage 商铺照片
 * @property address 商铺地址
 * @property distanceStr 距离
 */
data class GoodsShopEntity(
    val id: String,
    val name: String,
    val coverImage: String,
    val address: String,
    val distanceStr: String
) : IGoodProvide {

    /**
     * Layout type 1 marks a shop row, distinct from goods rows at 0.
     */
    override fun getLayoutType(): Int = 1

    override fun getIId(): String = id

    override fun getICoverImage(): String = coverImage

    override fun getIName(): String = name

    override fun getIDistanceStr(): String = distanceStr

    /**
     * Only shops fill iAddress; GoodsEntity returns an empty string.
     */
    override fun getIAddress(): String = address

}
