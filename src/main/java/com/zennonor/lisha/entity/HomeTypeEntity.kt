/*
 * Holds a title, an image id, a goods type and an optional mutable Class reference.
 */
package com.zennonor.lisha.entity

data class HomeTypeEntity(
        val title: String,
        val drawable: Int,//图片
        val goodType: Int,
        var clazz: Class<Any>?)
