/*
 * Turns consumption records into list rows. onCreateViewHolder inflates item_consumation_records
 * for each new holder, and the holder looks up its eight views once in its constructor.
 * onBindViewHolder then fills those views from the mData entry at the given position. Money values
 * are shown with a "¥" prefix, the merchant image is loaded through GlideUtil, and the numeric pay
 * type is turned into a text label.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.ConsumptionRecordEntity
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.widget.adapter.BaseContentViewHolder
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

class ConsumationRecordsAdapter :
    BaseRecyclerViewAdapter<ConsumptionRecordEntity.ListBean, ConsumationRecordsAdapter.ConsumationRecordsViewHolder>() {
    /**
     * Keeps the looked-up views so that binding a recycled row does not call findViewById again.
     */
    class ConsumationRecordsViewHolder(view: View) :
        BaseContentViewHolder(view) {

        val tvMerchantName: TextView = view.findViewById(R.id.tvMerchantName)
        val rvImg: ImageView = view.findViewById(R.id.rvImg)
        val tvOrderNo: TextView = view.findViewById(R.id.tvOrderNo)
        val tvCreateTime: TextView = view.findViewById(R.id.tvCreateTime)
        val tvPaidAmount: TextView = view.findViewById(R.id.tvPaidAmount)
        val tvPaidBalanceAmount: TextView = view.findViewById(R.id.tvPaidBalanceAmount)
        val tvPaidCashAmount: TextView = view.findViewById(R.id.tvPaidCashAmount)
        val tvPayType: TextView = view.findViewById(R.id.tvPayType)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumationRecordsViewHolder {
        return ConsumationRecordsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_consumation_records,parent,false))
    }

    /**
     * Runs for each row as it comes into view. The entry is read by position, so mData must hold
     * at least position + 1 items. A paidAmount of 12.5, for example, shows as "¥12.5".
     */
    override fun onBindViewHolder(holder: ConsumationRecordsViewHolder, position: Int) {
        val listBean = mData[position]
        holder.tvOrderNo.text = "订单号：${listBean.orderNo}"
        holder.tvCreateTime.text = "下单时间：${listBean.createTime}"
        holder.tvMerchantName.text = listBean.name
        holder.tvPaidAmount.text = "¥${listBean.paidAmount}"
        holder.tvPaidBalanceAmount.text = "¥${listBean.paidBalanceAmount}"
        holder.tvPaidCashAmount.text = "¥${listBean.paidCashAmount}"
        // The image field goes through UrlBase.getImageUrl before GlideUtil loads it into rvImg.
        GlideUtil.loadRoundImage(holder.rvImg,UrlBase.getImageUrl(listBean.image),5,R.mipmap.img_load_fail)
        holder.tvPayType.apply {
            // Only pay type codes 0 through 3 set a label; for example, code 3 shows the balance
            // label "余额".
            when(listBean.payType){
                0 -> text = "线下支付"
                1 -> text = "微信"
                2 -> text = "支付宝"
                3 -> text = "余额"
            }
        }
    }
}
