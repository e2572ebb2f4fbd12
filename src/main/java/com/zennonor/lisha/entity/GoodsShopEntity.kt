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
    override val layoutType: Int get() = 1

    override val iId: String get() = id

    override val iCoverImage: String get() = coverImage

    override val iName: String get() = name

    override val iDistanceStr: String get() = distanceStr

    /**
     * Only shops fill iAddress; GoodsEntity returns an empty string.
     */
    override val iAddress: String get() = address

}
