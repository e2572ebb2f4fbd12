/*
 * Plain mutable holder for a name, two contact strings and coordinates.
 */
package com.zennonor.lisha.entity

data class IpAddressEntity(var name: String,var officialAccount: String,var customerService: String,var latitude: Double,var longitude:Double)
