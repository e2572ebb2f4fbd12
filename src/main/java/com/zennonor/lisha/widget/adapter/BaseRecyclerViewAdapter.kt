/*
 * Keeps rows in mData and offers add and replace helpers. Only some helpers call
 * notifyDataSetChanged, so callers of the one-argument forms, or those passing false, must notify
 * the RecyclerView themselves.
 */
package com.zennonor.lisha.widget.adapter

import androidx.recyclerview.widget.RecyclerView

 abstract class BaseRecyclerViewAdapter<T, VH: RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var mData: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = mData.size

    fun addData(data: T) {
        mData.add(data)
    }

    fun addAllData(dataList: List<T>) {
        addAllData(dataList, false)
    }

    fun addAllData(dataList: List<T>, isRefreshComplete: Boolean) {
        mData.addAll(dataList)
        if (isRefreshComplete) notifyDataSetChanged()
    }

    fun addAllDataOrNotifyUpdate(dataList: List<T>) {
        addAllData(dataList)
        notifyDataSetChanged()
    }

    fun clearAndAddAllData(dataList: List<T>) {
        clearAndAddAllData(dataList, false)
    }

    fun clearAndAddAllData(dataList: List<T>, isRefreshComplete: Boolean) {
        mData.clear()
        // This calls the one-argument addAllData, which never notifies, so here only the flag
        // decides whether a refresh happens.
        addAllData(dataList)
        if (isRefreshComplete) notifyDataSetChanged()
    }
}
