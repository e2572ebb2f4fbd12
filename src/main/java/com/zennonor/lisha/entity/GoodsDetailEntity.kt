/*
 * Holds one goods item's details and its store, and turns the gender code and four BigDecimal
 * prices into display text; each price getter pads or rounds to two decimals and prints without
 * exponent notation.
 */
package com.zennonor.lisha.entity

import java.math.BigDecimal

data class GoodsDetailEntity(
    val activePrice: BigDecimal,
    val availableDays: String,
    val categoryIds: String,
    val costPrice: BigDecimal,
    val couponId: String,
    val descImages: List<String>,
    val duration: String,
    val gender: Int,
    val genderText: String,
    val id: String,
    val images: List<String>,
    val name: String,
    val notice: String,
    val numberOfPeople: Int,
    val price: BigDecimal,
    val remark: String,
    val reservation: String,
    val salesPrice: BigDecimal,
    val sensitiveFlag: Int,
    val status: Int,
    val stock: Int,
    val store: StoreEntity,
    val storeId: Int,
    val voucherId: String,
    val buyFlag: Int, // 是否能购买
    val refundDesc: String
)
{
    fun getSexLabel(): String
    {
        // Codes 0, 1 and 2 map to any sex, male and female; any other code yields an empty string.
        return when(gender)
        {
            0 -> "不限男女"
            1 -> "男性"
            2 -> "女性"
            else -> ""
        }
    }

    fun getIPrice(): String
    {
        // Scale 2 with ROUND_HALF_UP turns 9.995 into "10.00" and 5 into "5.00"; toPlainString
        // keeps 1E+1 as "10.00".
        return if(price == null) BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        else price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }


    fun getISalesPrice(): String
    {
        // Same rounding as getIPrice, applied to salesPrice.
        return if(salesPrice == null) BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        else salesPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    fun getIActivePrice(): String
    {
        // Same rounding as getIPrice, applied to activePrice.
        return if(activePrice == null) BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        else activePrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    fun getICostPrice(): String
    {
        // Same rounding as getIPrice, applied to costPrice.
        return if(costPrice == null) BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        else costPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
