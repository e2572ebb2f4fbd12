/*
 * Holds one store's data: location, opening times, contacts, images, tags and its goods, plus
 * three text fields that can be reassigned after construction.
 */
package com.zennonor.lisha.entity

/**
 * Only images may be null. Equality, hashing and copy cover every field, including the three var
 * ones, so changing those changes equals and hashCode.
 */
data class StoreEntity(
    val address: String,
    val businessEndTime: String,
    val businessStartTime: String,
    val cityId: String,
    val contactMobile: String,
    val contactMobile2: String,
    val customerService: String,
    val id: String,
    val images: List<String>?,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val products: List<GoodsEntity>,
    val status: Int,
    val tagIds: String,
    val coverImage: String,
    var distanceStr: String,//数据类中定义扩展变量，使用：var
    var productName: String,
    var productId: String
)
