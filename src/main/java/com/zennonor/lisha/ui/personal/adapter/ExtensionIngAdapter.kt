/*
 * Shows in-progress coupon promotions in the same way ExtensionExpireAdapter shows expired ones.
 * The only differences are the item_extensioning layout and the holder class. Binding fills the
 * title, validity, type, amount and status from the mData entry. Tapping a row starts
 * PromotionDetailsActivity with that row's coupon name and id, stored under
 * "PromotionDetailsTitle" and "PromotionId".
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

class ExtensionIngAdapter
    : BaseRecyclerViewAdapter<MyExtensionEntity.ListBean, ExtensionIngAdapter.ExtensionIngViewHolder>() {
    // Holds the five text views, found once for each inflated row.
    class ExtensionIngViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvActivityTitle: TextView = view.findViewById(R.id.tvActivityTitle)
        var tvTermValidity: TextView = view.findViewById(R.id.tvTermValidity)
        var tvTag1: TextView = view.findViewById(R.id.tvTag1)
        var tvTag2: TextView = view.findViewById(R.id.tvTag2)
        var tvTag3: TextView = view.findViewById(R.id.tvTag3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionIngViewHolder {
        return ExtensionIngViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_extensioning, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ExtensionIngViewHolder, position: Int) {
        val listBean = mData[position]
        // Binding runs only when the entry at this position is not null.
        listBean?.let {
            holder.tvActivityTitle.text = it.couponName
            holder.tvTermValidity.text = "有效期：${it.validityText}"
            holder.tvTag1.text = it.couponTypeText
            // Both null and empty amounts fall back to "0元", while "100" becomes "100元".
            holder.tvTag2.text = if (TextUtils.isEmpty(it.amount)) "0元" else it.amount + "元"
            holder.tvTag3.text = it.statusText
            // These locals let the click lambda hold this row's name and id rather than reading
            // the bean later.
            val couponName = it.couponName
            val id = it.id
            // The listener is replaced on each bind, so a recycled view starts details for its
            // current entry.
            holder.itemView.setOnClickListener { view ->
                val context = view.context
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
