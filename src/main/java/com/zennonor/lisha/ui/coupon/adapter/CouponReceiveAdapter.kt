/*
 * Shows each project entity as a row with a rounded cover image, name, coupon price, active price
 * and struck-through cost price. Tapping a row opens the goods detail screen for that item. Every
 * row uses one layout, and the holder looks up its views once. Because holders are reused, each
 * bind rewrites every field and the click listener.
 */
package com.zennonor.lisha.ui.coupon.adapter

import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.entity.SuperValueProjectEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.goods.GoodsDetailActivity
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

//优惠券领取适配器
class CouponReceiveAdapter : BaseRecyclerViewAdapter<SuperValueProjectEntity, CouponReceiveAdapter.CouponReceiveViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponReceiveAdapter.CouponReceiveViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_recommend_project, parent, false)
        return CouponReceiveViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponReceiveAdapter.CouponReceiveViewHolder, position: Int) {
        val data = mData[position]
        GlideUtil.loadRoundImage(
            holder.ivCoverImg,
            UrlBase.getImageUrl(data.coverImage),
            5,
            R.mipmap.img_load_fail
        )
        holder.tvProjectTitle.text = data.name
        // Prices are joined as plain strings, so a null value would show as the text null.
        holder.tvCouponEd.text = "券后¥" + data.price
        holder.tvExperiencePrice.text = "¥" + data.activePrice
        holder.tvOriginalPrice.text = data.costPrice
        // The lambda captures this bind's data, so a recycled row opens the item it now shows.
        // Appending an empty string only makes the id a String.
        holder.itemView.setOnClickListener { GoodsDetailActivity.startAct(it.context, data.id.toString() + "") }
        val paint = holder.tvOriginalPrice.paint
        // Assigning flags replaces all paint flags with strike-through alone, which is why
        // anti-aliasing is switched back on right after.
        paint.flags = TextPaint.STRIKE_THRU_TEXT_FLAG
        paint.isAntiAlias = true
    }


    /**
     * The views are found once per holder, so binding does no repeated lookups.
     */
    class CouponReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvProjectTitle: TextView = itemView.findViewById(R.id.tvProjectTitle)
        var tvCouponEd: TextView = itemView.findViewById(R.id.tvCouponEd)
        var tvExperiencePrice: TextView = itemView.findViewById(R.id.tvExperiencePrice)
        var tvOriginalPrice: TextView = itemView.findViewById(R.id.tvOriginalPrice)
        var ivCoverImg: ImageView = itemView.findViewById(R.id.ivCoverImg)
    }
}
