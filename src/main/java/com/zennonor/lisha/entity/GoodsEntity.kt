/*
 * Holds one product entry for the home list and exposes it through IGoodProvide, so a list can mix
 * it with shop entries. getLayoutType returns 0 here, while GoodsShopEntity returns 1, which lets
 * a consumer pick the item view. Every price getter turns its BigDecimal into a two-decimal
 * string, rounded half-up, with 0.00 for a null price; the other getters pass their fields through
 * unchanged.
 */
package com.zennonor.lisha.entity

import java.math.BigDecimal

/**
 * 首页商品列表数据类
 *
 * @property id 商品Id
 * @property coverImage 商品图片
 * @property name 商品名称
 * @property costPrice 成本价
 * @property salesPrice 销售价
 * @property activePrice 活动价
 * @property stock 库存
 * @property totalSales 总销量
 * @property storeId 商铺Id
 * @property storeName 商铺名称
 * @property voucherId 代金券Id
 * @property distanceStr 距离
 * @property price 券后商品价格
 * @property couponId 优惠券Id
 */
data class GoodsEntity(
    val id: String,
    val coverImage: String,
    val name: String,
    val costPrice: BigDecimal,
    val salesPrice: BigDecimal,
    val activePrice: BigDecimal,
    val stock: String,
    val totalSales: String,
    val storeId: String,
    val storeName: String,
    val voucherId: String,
    val distanceStr: String,
    val price: BigDecimal,
    var couponId: String,
    val buyFlag: Int
) : IGoodProvide {

    override fun getLayoutType(): Int = 0

    override fun getIBuyFlag(): Int = buyFlag

    override fun getIId(): String = id

    override fun getICoverImage(): String = coverImage

    override fun getIName(): String = name

    // 价格统一保留两位小数，为空时显示 0.00
    override fun getICostPrice(): String {
            // Example: 12.345 becomes "12.35" and 12.344 becomes "12.34"; 5 becomes "5.00" because
            // setScale pads with zeros.
            return if (costPrice == null) {
                BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            } else costPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        }

    override fun getISalesPrice(): String {
            return if (salesPrice == null) {
                BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            } else salesPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        }

    override fun getIActivePrice(): String {
            return if (activePrice == null) {
                BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
            } else activePrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        }

    override fun getIStock(): String = stock

    override fun getITotalSales(): String = totalSales

    override fun getIStoreId(): String = storeId

    override fun getIStoreName(): String = storeName

    override fun getIVoucherId(): String = voucherId

    override fun getIDistanceStr(): String = distanceStr

    /**
     * The price after the coupon is formatted like the other prices, so 9.995 rounds up to
     * "10.00".
     */
    override fun getIPrice(): String =
        if (price == null) {
            BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        } else price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()

    /**
     * couponId is the only var field, so this getter shows any later reassignment on the same
     * instance.
     */
    override fun getICouponId(): String = couponId

    /**
     * This class has no address field, so it returns an empty string; GoodsShopEntity returns its
     * stored address.
     */
    override fun getIAddress(): String = ""

}
