/*
 * Shows the list of message categories. Each row shows an entry's type text, its last content and
 * an unread dot, plus an icon chosen by row position. Tapping a row posts an EventBus event if the
 * entry is unread, then opens LsMsgInfoActivity for its type id. clearAllRedDot lets the host
 * reset all unread counts at once.
 */
package com.zennonor.lisha.ui.setting.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.R
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.entity.SummaryListMessageEntity
import com.zennonor.lisha.ui.setting.LsMsgInfoActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus

/**
 * 描述：消息列表的adapter
 */

class MessageAdapter : BaseRecyclerViewAdapter<SummaryListMessageEntity, MessageAdapter.MessageViewHolder>() {

    /**
     * Looked up by row position in onBindViewHolder, not by type id, so rows must come in the same
     * order as these icons. The four icons cover positions 0 to 3.
     */
    var iconMsgIcon: MutableList<Int> = mutableListOf(
        R.mipmap.msg_dt,
        R.mipmap.msg_yh,
        R.mipmap.msg_ye,
        R.mipmap.msg_qd
    )

    /**
     * Sets notReadCount to 0 on every entry and redraws the whole list so each dot hides. With
     * null or empty data it does nothing and triggers no redraw.
     */
    fun clearAllRedDot() {
        if (mData != null && mData.size > 0) {
            mData.forEach {
                it.notReadCount = 0
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_msg,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val t = mData[position]
        holder.ivLeftIcon.setImageResource(iconMsgIcon[position])
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout is the same whether
        // or not the entry is unread.
        holder.ivMsgState.visibility =
            if (t.notReadCount > 0) View.VISIBLE else View.INVISIBLE
        holder.tvMsgTitle.text = t.typeText
        holder.tvMsgDesc.text = mData[position].lastContent

        holder.itemView.setOnClickListener {
            val mContext = holder.ivLeftIcon.context
            val intent = Intent()
            // Unread messages: notify listeners to clear the red dot for this type
            if (t.notReadCount > 0) {
                // Event code 1229 carries the type id as a one-item string list. This row's own
                // notReadCount is not changed here.
                EventBus.getDefault().post(
                    EventBusModel(
                        null,
                        1229,
                        arrayListOf(t.typeId.toString())
                    )
                )
            }
            intent.setClass(holder.ivLeftIcon.context, LsMsgInfoActivity::class.java)
            // The raw typeId goes under the MESSAGE_TAG key.
            intent.putExtra("MESSAGE_TAG", t.typeId)
            mContext.startActivity(intent)
        }
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLeftIcon: ImageView = itemView.findViewById(R.id.ivLeftIcon)
        var ivMsgState: ImageView = itemView.findViewById(R.id.ivMsgState)
        var tvMsgTitle: TextView = itemView.findViewById(R.id.tvMsgTitle)
        var tvMsgDesc: TextView = itemView.findViewById(R.id.tvMsgDesc)
    }

}
