/*
 * Binds each balance record into an item_income_expenditure row, showing its remark, creation time
 * and amount after a yuan sign. One income flag, given at construction, sets the look of every
 * row: when it is true, rows get color333333 text and the income_left icon, and otherwise
 * color999999 text and the expenditure_left icon. The color lookups use a context captured in
 * onCreateViewHolder, so binding depends on a holder having been created first. RecyclerView
 * always creates a holder before binding it.
 */
package com.zennonor.lisha.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.entity.MyBalanceEntity
import com.zennonor.lisha.widget.adapter.BaseRecyclerViewAdapter

/**
 * 收支明细Adapter
 * @ Desc 收支明细Adapter
 */
class InComeOrExpenditureAdapter(isInCome: Boolean) :
    BaseRecyclerViewAdapter<MyBalanceEntity.ListBean, InComeOrExpenditureAdapter.InComeOrExpenditureViewHolder>() {
    /**
     * Assigned on every onCreateViewHolder call. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Because it is a var, a later change restyles only the rows bound after the change.
     */
    var isInCome: Boolean = false

    init {
        this.isInCome = isInCome
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InComeOrExpenditureViewHolder {
        mContext = parent.context
        return InComeOrExpenditureViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_income_expenditure,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InComeOrExpenditureViewHolder, position: Int) {
        val data = mData[position] as MyBalanceEntity.ListBean
        holder.tvTitle.text = data.remark
        holder.tvDate.text = data.createTime
        // The amount is inserted as its plain string form with no number formatting, so 12.5
        // becomes "¥12.5".
        holder.tvIncomeMoney.text = "¥${data.amount}"
        // All three text views use the same color choice, so a row is never partly styled.
        holder.tvTitle.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (isInCome) R.color.color333333 else R.color.color999999
            )
        )
        holder.tvDate.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (isInCome) R.color.color333333 else R.color.color999999
            )
        )
        holder.tvIncomeMoney.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (isInCome) R.color.color333333 else R.color.color999999
            )
        )
        holder.ivInComeIcon.setImageResource(if (isInCome) R.mipmap.income_left else R.mipmap.expenditure_left)
    }

    class InComeOrExpenditureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvDate: TextView = view.findViewById(R.id.tvDate)
        /**
         * The layout id is tvIncomeMonery, spelled differently from the field, so renaming it in
         * the layout means changing it here too.
         */
        var tvIncomeMoney: TextView = view.findViewById(R.id.tvIncomeMonery)
        var ivInComeIcon: ImageView = view.findViewById(R.id.ivInComeIcon)
    }
}
