/*
 * Shows each redeemable coupon from mData as a list item with its name, limit text, amount and an
 * exchange button. The button is enabled or disabled against the gold-coin balance given to
 * setCurrentCoins. First, middle and last items get different left and right margins. Those margin
 * sizes are read from resources in onCreateViewHolder, so they are set before any bind. Pressing
 * the button records an analytics event and opens a dialog for that coupon on the hosting
 * fragment's child fragment manager.
 */
package com.zennonor.lisha.ui.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.entity.RedeemCouponsEntity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter
import com.zennonor.lisha.widget.dialog.ExchangeCouponDialogFragment
import com.umeng.analytics.MobclickAgent

class ExchangeCouponAdapter(fragment: Fragment) :
    BaseRecyclerViewAdapter<RedeemCouponsEntity.DataBean, ExchangeCouponAdapter.ExchangeCouponViewHolder>() {

    var currentFragment: Fragment = fragment

    /**
     * Balance compared with each coupon's goldCoins while binding; a value of 0 enables every
     * button regardless of cost.
     */
    private var currentGoldCoins: Int = 0

    /**
     * Rebinding every row is what makes each button's enabled state reflect the new balance.
     */
    fun setCurrentCoins(coins: Int) {
        currentGoldCoins = coins
        notifyDataSetChanged()
    }

    /**
     * Pixel offsets that stay 0 until the first onCreateViewHolder call reads them from resources.
     */
    var marginLeftOrRight10: Int = 0
    var marginLeftOrRight5: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExchangeCouponViewHolder {
        marginLeftOrRight10 = parent.context.resources.getDimensionPixelOffset(R.dimen.d10)
        marginLeftOrRight5 = parent.context.resources.getDimensionPixelOffset(R.dimen.d5)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_exchange_coupon, parent, false)
        return ExchangeCouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExchangeCouponViewHolder, position: Int) {
        val bean = mData[position]

        if (bean != null) {
            val layoutExchangeRootParams: RecyclerView.LayoutParams =
                holder.layoutExchangeRoot.layoutParams as RecyclerView.LayoutParams

            // Reset first because holders are recycled, and a holder last bound as the final item
            // would otherwise keep its right margin.
            layoutExchangeRootParams.rightMargin = 0
            // Example with 3 items: position 0 gets left d10; position 1 gets left d5; position 2
            // gets left d5 and right d10. A single item only takes the first branch, so it gets no
            // right margin.
            if (position == 0) {
                layoutExchangeRootParams.leftMargin = marginLeftOrRight10

            } else if (position == mData.size - 1) {
                layoutExchangeRootParams.rightMargin = marginLeftOrRight10
                layoutExchangeRootParams.leftMargin = marginLeftOrRight5
            } else {
                layoutExchangeRootParams.leftMargin = marginLeftOrRight5
            }

            holder.tvTitle.text = bean.name
            holder.tvDesc.text = bean.amountLimitStr
            // toInt truncates toward zero, so an amount of 9.9 shows as ¥9.
            holder.tvMoney.text = "¥${bean.amount.toInt()}"

            // Example: balance 0 enables every button; with balance 50, a coupon costing 80 is
            // disabled and one costing 50 is enabled.
            if (currentGoldCoins == 0) {
                holder.layoutCouponRootRightBtn.isEnabled = true
            } else {
                holder.layoutCouponRootRightBtn.isEnabled =
                    !(currentGoldCoins < bean.goldCoins)
            }

            // Set again on each bind so the listener captures the bean for this position, not one
            // from a recycled row.
            holder.layoutCouponRootRightBtn.setOnClickListener {

                MobclickAgent.onEvent(it.context,"vip_convert")

                val dialogFragment = ExchangeCouponDialogFragment.newInstance(bean)

                if (!dialogFragment.isAdded) {
                    dialogFragment.show(
                        currentFragment.childFragmentManager,
                        "ExchangeCouponDialogFragment"
                    )
                }
            }
        }

    }

    class ExchangeCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
        var tvMoney: TextView = itemView.findViewById(R.id.tvMoney)
        var layoutCouponRootRightBtn: TextView = itemView.findViewById(R.id.layoutCouponRootRightBtn)
        var layoutExchangeRoot: RelativeLayout = itemView.findViewById(R.id.layoutExchangeRoot)
    }
}
