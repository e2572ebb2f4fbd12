/*
 * Supplies two balance-detail tabs from one fragment class, passing true for position 0 and false
 * for position 1.
 */
package com.zennonor.lisha.ui.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zennonor.lisha.ui.personal.InComeOrExpenditureFragment

/**
 * 余额明细: 0 收入, 1 支出
 */
class IncomeOrExpenditureAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = InComeOrExpenditureFragment.newInstance(position == 0)

    override fun getCount() = 2
}
