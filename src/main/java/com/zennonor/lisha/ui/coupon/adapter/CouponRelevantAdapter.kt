/*
 * Binds each related-project entry to a row with a rounded icon, name, price, struck-through cost
 * price, distance and coupon text. Text comes from the app instance's string resources. Tapping a
 * row opens the goods detail screen with the item's id as a string. The price line depends on
 * buyFlag: one format uses the sales price and the other uses the active price. Holders are
 * reused, so each bind resets every view and the listener.
 */
package com.zennonor.lisha.ui.coupon.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.MainApp
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.CouponRelevantProjectEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.goods.GoodsDetailActivity
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.StringUtils
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

//优惠券相关项目adapter
class CouponRelevantAdapter :
        BaseRecyclerViewAdapter<CouponRelevantProjectEntity.ListBean, CouponRelevantAdapter.CouponRelevantViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponRelevantViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_relevant_project, parent, false)
        return CouponRelevantViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponRelevantViewHolder, position: Int) {
        val data = mData[position]
        GlideUtil.loadRoundImage(
                holder.ivRelevantIcon,
                UrlBase.getImageUrl(data.coverImage),
                5,
                88,
                88,
                R.mipmap.img_load_fail
        )
        holder.tvProjectName.text = data.name
        // Only a buyFlag of exactly 1 shows salesPrice in the plain price label. Any other value,
        // including 0, takes the else branch.
        if(data.buyFlag ==1){
            holder.tvExperiencePrice.text = MainApp.getInstance().getString(R.string.string_price_label, data.salesPrice)
        }else {

            val price = MainApp.getInstance().getString(R.string.string_goods_price, data.activePrice)
            // The active-price text is passed through StringUtils.getShowTextSize with the
            // arguments 0, 4 and 14. So in this branch the text view gets that call's result
            // rather than the plain formatted string.
            holder.tvExperiencePrice.text = StringUtils.getShowTextSize(MainApp.getInstance(), price, 0, 4, 14)
        }
        holder.tvOriginalPrice.text = MainApp.getInstance().getString(R.string.string_price_label, data.costPrice)
        val paint = holder.tvOriginalPrice.paint
        // Setting flags clears every other paint flag, including anti-aliasing, so the next line
        // restores it. This runs on every bind because the holder is reused.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        paint.isAntiAlias = true
        // The distance string is shown exactly as the entity supplies it, with no formatting here.
        holder.tvDistance.text = data.distanceStr
        // Each bind sets a new listener, so the id always matches the row's current data.
        holder.itemView.setOnClickListener { GoodsDetailActivity.startAct(it.context, data.id.toString() + "") }
        // The coupon line formats iPrice with string_coupon_end, so it appears in every row
        // whatever buyFlag is.
        holder.tvGoodsCoupon.text =
                MainApp.getInstance().getString(R.string.string_coupon_end, data.iPrice)
    }

    /**
     * The views are found once here, so the bind above only sets their content.
     */
    class CouponRelevantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivRelevantIcon: ImageView = view.findViewById(R.id.ivRelevantIcon)
        var tvProjectName: TextView = view.findViewById(R.id.tvProjectName)
        var tvExperiencePrice: TextView = view.findViewById(R.id.tvExperiencePrice)
        var tvOriginalPrice: TextView = view.findViewById(R.id.tvOriginalPrice)
        var tvDistance: TextView = view.findViewById(R.id.tvDistance)
        var tvGoodsCoupon: TextView = view.findViewById(R.id.tvGoodsCoupon)
    }
}
