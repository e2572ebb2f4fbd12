/*
 * Shows expired coupon promotions and opens their details when a row is tapped. Each row inflates
 * item_expire. Binding copies the name, validity, type, amount and status text from the mData
 * entry, and sets a click listener that starts PromotionDetailsActivity. That activity receives
 * the entry's name and id under the keys "PromotionDetailsTitle" and "PromotionId".
 */
package com.zennonor.lisha.ui.personal.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.MyExtensionEntity
import com.zennonor.lisha.ui.personal.PromotionDetailsActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

class ExtensionExpireAdapter
    : BaseRecyclerViewAdapter<MyExtensionEntity.ListBean, ExtensionExpireAdapter.ExpireViewHolder>() {
    class ExpireViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvActivityTitle: TextView = view.findViewById(R.id.tvActivityTitle)
        var tvTermValidity: TextView = view.findViewById(R.id.tvTermValidity)
        var tvTag1: TextView = view.findViewById(R.id.tvTag1)
        var tvTag2: TextView = view.findViewById(R.id.tvTag2)
        var tvTag3: TextView = view.findViewById(R.id.tvTag3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpireViewHolder {
        return ExpireViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_expire, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ExpireViewHolder, position: Int) {
        val listBean = mData[position]
        // An entry that is null skips all binding for the row.
        listBean?.let {
            holder.tvActivityTitle.text = it.couponName
            holder.tvTermValidity.text = "有效期：${it.validityText}"
            holder.tvTag1.text = it.couponTypeText
            // TextUtils.isEmpty is true for both null and "", so a missing amount shows "0元". An
            // amount of "50" shows "50元".
            holder.tvTag2.text = if (TextUtils.isEmpty(it.amount)) "0元" else it.amount + "元"
            holder.tvTag3.text = it.statusText
            // The name and id are copied into locals, so the listener keeps the values from this
            // bind.
            val couponName = it.couponName
            val id = it.id
            // The listener is set again on every bind, so a recycled row opens the promotion it
            // currently shows.
            holder.itemView.setOnClickListener { view ->
                val context = view.context
                // The activity is started from the clicked view's own context.
                context.startActivity(Intent().apply {
                    setClass(
                        view.context,
                        PromotionDetailsActivity::class.java
                    )
                    putExtra("PromotionDetailsTitle", couponName)
                    putExtra("PromotionId", id)
                })
            }
        }
    }
}
