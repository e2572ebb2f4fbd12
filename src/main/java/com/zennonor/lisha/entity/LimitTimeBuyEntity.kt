package com.zennonor.lisha.entity

import android.os.SystemClock
import java.math.BigDecimal

/**
 * elapsedrealtime defaults to the monotonic clock at construction, so it is unaffected by
 * wall-clock changes.
 */
data class LimitTimeBuyEntity(
    var id: String,
    var name: String,
    var image: String,
    var zipImage: String,
    var now: Long,
    var endTime: Long,
    var price: BigDecimal,
    var salesCount: String,
    var elapsedrealtime: Long = SystemClock.elapsedRealtime()
){
    // Price with two decimals; falls back to zero if price came in as null (e.g. from JSON)
    val iPrice: String
        get() = if (price == null) {
            BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        } else {
            // Half-up to two decimals, e.g. 12.345 gives "12.35" and 7 gives "7.00".
            price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
        }
}
