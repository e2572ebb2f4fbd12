/*
 * Shows the user's consumption records as a list that loads ten at a time and fetches the next
 * page when the list is scrolled to its bottom. The scroll listener and getconsumptionRecord share
 * currentPage, isCanLoadMore and isLoading. The listener asks for a page only while more may exist
 * and none is in flight, and each response decides whether the page number moves on. The first
 * page replaces the adapter's contents and switches between the list and the empty-data view,
 * while later pages are appended.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityConsumtionRecordsBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.personal.adapter.ConsumationRecordsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 消费记录
 */
class ConsumptionRecordsActivity : CommonActivity<ActivityConsumtionRecordsBinding>() {

    private lateinit var consummationRecordsAdapter: ConsumationRecordsAdapter
    /**
     * Sent as pageNo. It moves on only after a page comes back full, so after a failure the next
     * scroll asks for the same number again.
     */
    var currentPage = 1
    /**
     * Set from each response, and once it is false, reaching the bottom no longer triggers a
     * request.
     */
    var isCanLoadMore = true
    /**
     * Blocks overlapping requests, since onScrolled keeps firing while a request is still pending.
     */
    private var isLoading = false

    override fun getViewBind(): ActivityConsumtionRecordsBinding {
        return ActivityConsumtionRecordsBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consummationRecordsAdapter = ConsumationRecordsAdapter()

        //返回
        mViewBinding.consumationRecords.ivTitleBarBack.setOnClickListener { finish() }
        mViewBinding.consumationRecords.tvTitleBarTitle.text = "消费记录"

        with(mViewBinding.recyclerViewConsumationRecords) {
            layoutManager = LinearLayoutManager(this@ConsumptionRecordsActivity)
            adapter = consummationRecordsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //public boolean canScrollVertically(int direction) 判断是否可以滚动
                    //参数:值若为 1 表示检测向下滚动能力,若为 -1 表示检测向上滚动能力。
                    // recyclerView 不能向下滚动时则滑动到底部
                    if(!recyclerView.canScrollVertically(1) && isCanLoadMore && !isLoading){
                        // Fires whenever the list cannot scroll further down, more pages may
                        // still exist and no request is in flight.
                        getconsumptionRecord()
                    }
                }
            })
        }

        //请求消费记录
        getconsumptionRecord()
    }

    private fun getconsumptionRecord() {
        // Set before the request starts and cleared in doFinally, which runs on success, error or
        // disposal, so the scroll listener is unblocked whatever the outcome.
        isLoading = true
        val params = ArrayMap<String,Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        params["pageSize"] = 10
        params["pageNo"] = currentPage

        HttpRequest.request(HttpApiService::class.java)
            .consumptionRecord(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { isLoading = false }
            .subscribe(
                {
                    // Any other state leaves the list, page number and load-more flag untouched.
                    if (it.state == 0) {
                        val list = it.data.list
                        with(mViewBinding) {
                            if (list != null) {
                                // Page 1 means the first load, so its result replaces anything
                                // already shown.
                                if (currentPage == 1){
                                    consummationRecordsAdapter.clearAndAddAllData(list,true)

                                    tvNotData.visibility = if (list.size == 0) View.VISIBLE else View.GONE
                                    recyclerViewConsumationRecords.visibility = if (list.size == 0)  View.GONE  else View.VISIBLE
                                }else {
                                    consummationRecordsAdapter.addAllData(list, true)
                                }
                                //判断当前获取的数据条数是否够一页  只要获取数据的数量大于或等于这个 pageSize  就是够的,可以继续向下拉
                                isCanLoadMore = list.size >= it.data.pageSize
                                // Example: with pageSize 10 in the response, 10 items set
                                // isCanLoadMore to true and move currentPage from 1 to 2, while 7
                                // items set it to false and leave the page at 1.
                                if (isCanLoadMore) currentPage += 1
                            }
                        }
                    }
                },
                {
                    // The page and flag stay unchanged, so the next scroll to the bottom retries
                    // the same page.
                    mContext.toast("加载失败")
                }
            )
    }
}
