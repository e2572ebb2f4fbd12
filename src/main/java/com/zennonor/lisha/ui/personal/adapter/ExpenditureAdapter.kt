/*
 * Lists balance expenditure entries and shows an empty-page row when the view type calls for it.
 * onCreateViewHolder picks the holder type by comparing viewType with emptyPage. onBindViewHolder
 * fills only expenditure holders from mData and leaves the empty-page view as it was inflated.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.databinding.ItemEmptyPageBinding
import com.zennonor.lisha.entity.MyBalanceEntity
import com.zennonor.lisha.widget.adapter.BaseNotDataRecyclerView

class ExpenditureAdapter
    : BaseNotDataRecyclerView<MyBalanceEntity.ListBean, RecyclerView.ViewHolder>() {
    class ExpenditureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        var tvExpenditureMonery: TextView = view.findViewById(R.id.tvExpenditureMonery)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The empty-page row is built with view binding, while normal rows inflate
        // item_expenditure directly.
        return if (emptyPage == viewType) EmptyPageViewHolder(
            ItemEmptyPageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else ExpenditureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_expenditure, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type check keeps the empty-page holder out of this binding code, since that holder
        // has none of these views.
        if (holder is ExpenditureViewHolder) {
            val listBean = mData[position]
            // Null entries are skipped. An amount of 30 is shown as "¥30".
            listBean?.let {
                holder.tvTitle.text = it.remark
                holder.tvDate.text = it.createTime
                holder.tvExpenditureMonery.text = "¥${it.amount}"
            }
        }

    }
}
