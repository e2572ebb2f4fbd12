/*
 * Supplies the three tabs of the coupon page; the titles array sets both the page count and the
 * labels, so a new tab needs a title here and a case in getItem.
 */
package com.zennonor.lisha.ui.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zennonor.lisha.ui.coupon.CouponExpiredFragment
import com.zennonor.lisha.ui.coupon.CouponNotUsedFragment
import com.zennonor.lisha.ui.coupon.CouponUsedFragment

/**
 * 我的优惠券页面: 未使用 / 已使用 / 已过期
 */
class CouponAdapter(
    fm: FragmentManager, behavior: Int,
    private val couponISPay: Boolean, private val storeId: Int, private val productId: Int
) : FragmentPagerAdapter(fm, behavior) {

    private val titles = arrayOf("未使用", "已使用", "已过期")

    override fun getItem(position: Int): Fragment = when (position) {
        // The unused tab is the only one that receives the constructor's couponISPay, storeId and
        // productId.
        0 -> CouponNotUsedFragment.newInstance(couponISPay, storeId, productId)
        // Any position from 2 up falls through to the expired tab.
        1 -> CouponUsedFragment()
        else -> CouponExpiredFragment()
    }

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
