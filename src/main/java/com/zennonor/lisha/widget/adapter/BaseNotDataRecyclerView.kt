/*
 * Adds an empty-state row to the base adapter: with no data it reports a single row of type
 * emptyPage, otherwise all rows use ContentPage.
 */
package com.zennonor.lisha.widget.adapter

import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.databinding.ItemEmptyPageBinding

/**
 *  -带空页面
 * **/

abstract class BaseNotDataRecyclerView<T, VH : RecyclerView.ViewHolder> :
    BaseRecyclerViewAdapter<T, VH>() {
    var emptyPage = 0
        private set
    val ContentPage = 1

    /**
     * Size 0 gives 1 row for the empty page; size 3 gives 3 rows.
     */
    override fun getItemCount(): Int = Math.max(1, mData.size)

    override fun getItemViewType(position: Int): Int {
        return if (mData.size == 0){
            emptyPage
        }else{
            ContentPage
        }
    }

    /**
     * 空页面
     */
    class EmptyPageViewHolder(view: ItemEmptyPageBinding): RecyclerView.ViewHolder(view.root)

}
