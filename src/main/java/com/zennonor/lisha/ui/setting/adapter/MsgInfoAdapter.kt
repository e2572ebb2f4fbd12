/*
 * Lists the messages of one category, showing each entry's receive time, title and content. The
 * messageType given at construction decides what a tap opens: order detail for 1, coupon detail
 * for 2, the main screen for 4, and nothing for any other value. Types 1 and 2 first read the
 * target id from the entry's parameter string, which Gson parses as JSON into the matching
 * MessageClickInfoModel class.
 */
package com.zennonor.lisha.ui.setting.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.MessageClickInfoModel
import com.zennonor.lisha.entity.MessageListEntity
import com.zennonor.lisha.ui.coupon.CouponInfoActivity
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.ui.order.OrderDetailActivity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

/**
 * 描述：消息详情的adapter
 */
class MsgInfoAdapter(var messageType: Int) : BaseRecyclerViewAdapter<MessageListEntity.ListBean, MsgInfoAdapter.MsgInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgInfoViewHolder {
        return MsgInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_info, parent, false))
    }

    override fun onBindViewHolder(holder: MsgInfoViewHolder, position: Int) {
        val bean = mData[position]
        holder.tvDate.setText(bean.receiverTime)
        holder.tvMsgInfoTitle.setText(bean.title)
        holder.ivMsgInfoDesc.setText(bean.content)
        // Any exception thrown while parsing or starting a screen, such as malformed JSON in
        // parameter, is caught and printed, so the tap simply does nothing.
        holder.itemView.setOnClickListener { v: View ->
            try {
                when (messageType) {
                    1 -> {
                        // A null or empty parameter skips navigation, since there is no id to
                        // read.
                        if (!TextUtils.isEmpty(bean.parameter)) {
                            val dynamics = Gson().fromJson<MessageClickInfoModel.TransactionDynamics>(bean.parameter, MessageClickInfoModel.TransactionDynamics::class.java)
                            // The id is turned into a String before it is handed to
                            // OrderDetailActivity.startAct, so an id of 42 is passed as "42".
                            OrderDetailActivity.startAct(v.context, dynamics.id.toString() + "")
                        }
                    }

                    2 -> {
                        if (!TextUtils.isEmpty(bean.parameter)) {
                            val preferentialBenefits = Gson().fromJson<MessageClickInfoModel.PreferentialBenefits>(bean.parameter, MessageClickInfoModel.PreferentialBenefits::class.java)
                            val mContext = v.context
                            val intent = Intent()
                            intent.setClass(v.context, CouponInfoActivity::class.java)
                            // The coupon id is put as parsed, without conversion, under the
                            // COUPON_ID_TAG key.
                            intent.putExtra("COUPON_ID_TAG", preferentialBenefits.id)
                            mContext.startActivity(intent)
                        }
                    }

                    4 -> {
                        val intent = Intent(v.context, MainActivity::class.java)
                        intent.putExtra("position", 1)
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when v.context is
                        // not an Activity context. MainActivity receives position 1 as an extra.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        v.context.startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class MsgInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var tvMsgInfoTitle: TextView = itemView.findViewById(R.id.tvMsgInfoTitle)
        var ivMsgInfoDesc: TextView = itemView.findViewById(R.id.ivMsgInfoDesc)
    }
}
