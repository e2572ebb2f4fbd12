/*
 * Binds each PromotionOrderEntity.ListBean in mData to an item_extension_order row, filling
 * nickname, product name, price, order number, order time and earnings text, and loading the
 * avatar and product image through GlideUtil from URLs built by UrlBase.getImageUrl. The view
 * holder looks up its views once when it is created, and onBindViewHolder then fills them for each
 * position and wires a link that copies that row's order number to the clipboard.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.entity.PromotionOrderEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.LsUtil
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

class PromotionOrderAdapter : BaseRecyclerViewAdapter<PromotionOrderEntity.ListBean, PromotionOrderAdapter.PromotionOrderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionOrderViewHolder {
        val viewHolder = PromotionOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_extension_order, parent, false))
        return viewHolder
    }

    override fun onBindViewHolder(holder: PromotionOrderViewHolder, position: Int) {
        // The click listener below captures this value; when mData[position] is null the let block
        // is skipped, so the row's views keep whatever a previous binding of this recycled holder
        // set.
        var orderNo = ""
        mData[position]?.let {
            holder.tvExtensionNickName.text = it.nickname
            GlideUtil.loadCircularImage(holder.ivUserIcon, UrlBase.getImageUrl(it.headImg), R.mipmap.my_default_user_logo)
            holder.tvProjectName.text = it.productName
            holder.tvProjectPrice.text = "¥" + it.originalAmount
            holder.tvNo.text = "订单编号：" + it.orderNo
            holder.tvOrderTime.text = "下单时间：" + it.createTime
            holder.tvProfit.text = "收益：" + it.commissionAmount + " " + it.orderIncomeStatusText
            GlideUtil.loadImg(holder.ivMerchantIcon, UrlBase.getImageUrl(it.productImage), R.mipmap.img_load_fail)
            orderNo = it.orderNo
        }
        // Assigning flags replaces the paint's whole flag set with the underline flag alone rather
        // than adding it.
        holder.tvCopyOrder.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so the copied number matches the row now shown.
        holder.tvCopyOrder.setOnClickListener() {
            LsUtil.copyToClipboard(it.context, orderNo)
            it.context.toast("复制成功")
        }
    }

    /**
     * Every view is resolved by id once per holder, so binding does no lookups; each property is
     * non-null, so the layout must contain all nine ids or construction fails.
     */
    class PromotionOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvExtensionNickName: TextView = itemView.findViewById(R.id.tvExtensionNickName)
        var tvCopyOrder: TextView = itemView.findViewById(R.id.tvCopyOrder)
        var ivUserIcon: ImageView = itemView.findViewById(R.id.ivUserIcon)
        var tvProjectName: TextView = itemView.findViewById(R.id.tvProjectName)
        var tvProjectPrice: TextView = itemView.findViewById(R.id.tvProjectPrice)
        var tvNo: TextView = itemView.findViewById(R.id.tvNo)
        var tvOrderTime: TextView = itemView.findViewById(R.id.tvOrderTime)
        var tvProfit: TextView = itemView.findViewById(R.id.tvProfit)
        var ivMerchantIcon: ImageView = itemView.findViewById(R.id.ivMerchantIcon)
    }
}
