/*
 * Binds each of the user's comments into an item_my_comment row: nickname, circular avatar, a rank
 * display, text, date and up to three image thumbnails. Image count drives the layout. The first
 * one to three images fill fixed slots, the image container hides when there are none, and a "look
 * more" label appears at three or more. Tapping a row opens the comment detail through
 * WebActivity.skipCommentInfo with the comment's id, content and first image.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.MyCommentEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.function.WebActivity
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter
import com.zennonor.lisha.widget.view.DivideEquallyView

/**
 * 我的评价Adapter
 * @ Desc 我的评价Adapter
 */
class MyCommentAdapter : BaseRecyclerViewAdapter<MyCommentEntity.ListBean, MyCommentAdapter.MyCommentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCommentViewHolder {
        return MyCommentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_comment,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyCommentViewHolder, position: Int) {
        // A null item skips binding entirely, leaving the recycled row's previous content on
        // screen.
        val data = mData[position]
        data?.let {
            holder.tvCommentUserName.text = it.nickname
            GlideUtil.loadCircularImage(holder.ivUserIcon, UrlBase.getImageUrl(it.headImg), R.mipmap.my_default_user_logo)
            // The rank is capped at 5, so rank 7 renders as 5. A rank of 0 or less hides the view
            // after it is rendered.
            holder.divideEquallyView.renderView(if (it.rank >= 5) 5 else it.rank)
            holder.divideEquallyView.visibility = if (it.rank > 0) View.VISIBLE else View.GONE
            holder.tvCommentContent.text = it.content
            holder.tvDate.text = it.createTime

            val images = it.images
            // Every branch sets the visibility of all three slots, because a recycled row may
            // still show images from an earlier item. For example, with 2 images, slots one and
            // two are loaded and slot three is hidden.
            if (images.size >= 3) {
                holder.ivCommentOne.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentOne,
                    UrlBase.getImageUrl(images[0]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
                holder.ivCommentTwo.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentTwo,
                    UrlBase.getImageUrl(images[1]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
                holder.ivCommentThread.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentThread,
                    UrlBase.getImageUrl(images[2]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
            } else if (images.size >= 2) {
                holder.ivCommentOne.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentOne,
                    UrlBase.getImageUrl(images[0]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
                holder.ivCommentTwo.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentTwo,
                    UrlBase.getImageUrl(images[1]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
                holder.ivCommentThread.visibility = View.GONE
            } else if (images.size >= 1) {
                holder.ivCommentOne.visibility = View.VISIBLE
                GlideUtil.loadRoundImage(
                    holder.ivCommentOne,
                    UrlBase.getImageUrl(images[0]),
                    5,
                    R.mipmap.img_load_fail_pl
                )
                holder.ivCommentTwo.visibility = View.GONE
                holder.ivCommentThread.visibility = View.GONE
            } else {
                holder.ivCommentOne.visibility = View.GONE
                holder.ivCommentTwo.visibility = View.GONE
                holder.ivCommentThread.visibility = View.GONE
            }

            // Exactly three images also show the label. With 5 images, three thumbnails appear
            // plus the label, and the rest are not shown.
            holder.tvLookMore.visibility = if (images.size >= 3) View.VISIBLE else View.GONE

            holder.layoutImgRoot.visibility = if (images.size > 0) View.VISIBLE else View.GONE

            // The listener captures the bound item, and it passes an empty string as the image
            // when the list is empty.
            holder.itemView.setOnClickListener { view ->
                WebActivity.skipCommentInfo(view.context, it.id, it.content, it.images.firstOrNull() ?: "")
            }
        }
    }

    class MyCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCommentUserName: TextView = itemView.findViewById(R.id.tvCommentUserName)
        var ivUserIcon: ImageView = itemView.findViewById(R.id.ivUserIcon)
        var divideEquallyView: DivideEquallyView = itemView.findViewById(R.id.divideEquallyView)
        var tvCommentContent: TextView = itemView.findViewById(R.id.tvCommentContent)
        var ivCommentOne: ImageView = itemView.findViewById(R.id.ivCommentOne)
        var ivCommentTwo: ImageView = itemView.findViewById(R.id.ivCommentTwo)
        /**
         * The field name ivCommentThread maps to the layout id ivCommentThree.
         */
        var ivCommentThread: ImageView = itemView.findViewById(R.id.ivCommentThree)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var layoutImgRoot: RelativeLayout = itemView.findViewById(R.id.layoutImgRoot)
        var tvLookMore: TextView = itemView.findViewById(R.id.tvLookMore)
    }
}
