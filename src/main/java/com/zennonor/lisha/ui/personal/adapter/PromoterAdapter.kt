/*
 * Binds promoter rows in item_promoter by loading each promoter's head image through GlideUtil,
 * with img_load_fail_tg as the fallback. The row also shows the promoter's name and
 * totalVerifiedOrderCount. Null items are skipped, so a recycled row keeps its earlier content.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.PromoterEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

class PromoterAdapter : BaseRecyclerViewAdapter<PromoterEntity.ListBean, PromoterAdapter.PromoterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoterViewHolder {
        return PromoterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_promoter,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PromoterViewHolder, position: Int) {
        val data = mData[position]
        data?.let {
            GlideUtil.loadRoundImage(
                holder.ivPromoterUserIcon,
                UrlBase.getImageUrl(it.headImg),
                5,
                42,
                42,
                R.mipmap.img_load_fail_tg
            )
            holder.tvPromoterNickName.text = it.name
            // The count goes through a string template because TextView.setText with an Int would
            // treat the number as a resource id. For example, 0 displays as "0".
            holder.tvPromoterNums.text = "${it.totalVerifiedOrderCount}"
        }
    }

    class PromoterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvPromoterNickName: TextView = view.findViewById(R.id.tvPromoterNickName)
        var ivPromoterUserIcon: ImageView = view.findViewById(R.id.ivPromoterUserIcon)
        var tvPromoterNums: TextView = view.findViewById(R.id.tvPromoterNums)
    }
}
