/*
 * Supplies the two promotion-detail tabs, both built for the posterId passed to the constructor;
 * any position other than 0 yields the orders tab.
 */
package com.zennonor.lisha.ui.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zennonor.lisha.ui.personal.fragment.PosterExtensionOrderFragment
import com.zennonor.lisha.ui.personal.fragment.PosterInfoFragment

/**
 * 推广详情: 0 推广海报, 1 推广订单
 */
class PromotionDetailAdapter(fm: FragmentManager, behavior: Int, private val posterId: Int) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment =
        if (position == 0) PosterInfoFragment.newInstance(posterId) else PosterExtensionOrderFragment.newInstance(posterId)

    override fun getCount() = 2
}
