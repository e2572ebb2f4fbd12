/*
 * Shows a paged list of balance records, either income or expenditure, fetched from the myBalance
 * endpoint. newInstance stores the income flag in the arguments; onActivityCreated reads it,
 * builds the adapter and list, and loads page one, and a scroll listener asks for more pages at
 * the bottom. currentPage, isCanLoadMore and isLoading are shared by the scroll listener and the
 * request callback: isLoading blocks overlapping requests, and the page number advances only after
 * a full page.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.base.CommonFragment
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.FragmentIncomeorExpenditureBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.personal.adapter.InComeOrExpenditureAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class InComeOrExpenditureFragment : CommonFragment<FragmentIncomeorExpenditureBinding>() {

    /**
     * Set from the arguments in onActivityCreated; it picks ioType 1 or -1 in requests and is
     * passed to the adapter.
     */
    var isIncome = true

    /**
     * Sent as pageNo; page 1 replaces the adapter's data and every later page is appended.
     */
    var currentPage = 1

    /**
     * Becomes false when a page returns fewer items than pageSize, which stops scroll-triggered
     * loading.
     */
    var isCanLoadMore = true

    /**
     * True from send until doFinally runs on success, error or disposal, so repeated scroll events
     * at the bottom start only one request.
     */
    private var isLoading = false

    lateinit var inComeOrExpenditureAdapter: InComeOrExpenditureAdapter

    companion object {
        const val InComeOrExpenditureFragment_TAG: String = "InComeOrExpenditureFragment_TAG"

        /**
         * Passing the flag through the arguments bundle keeps it when the system recreates the
         * fragment.
         */
        fun newInstance(isIncome: Boolean): InComeOrExpenditureFragment {
            val inComeOrExpenditureFragment = InComeOrExpenditureFragment()
            val bundle = Bundle()
            bundle.putBoolean(InComeOrExpenditureFragment_TAG, isIncome)
            inComeOrExpenditureFragment.arguments = bundle
            return inComeOrExpenditureFragment
        }
    }


    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentIncomeorExpenditureBinding {
        return FragmentIncomeorExpenditureBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            if (!containsKey(InComeOrExpenditureFragment_TAG)) return
            isIncome = getBoolean(InComeOrExpenditureFragment_TAG)
            inComeOrExpenditureAdapter = InComeOrExpenditureAdapter(isIncome)
            mViewBinding.rvIncomeOrExpenditure.apply {
                layoutManager = LinearLayoutManager(this@InComeOrExpenditureFragment.context)
                adapter = inComeOrExpenditureAdapter
            }.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // load the next page once the list reaches its bottom
                    if (!recyclerView.canScrollVertically(1) && isCanLoadMore && !isLoading) {
                        requestData()
                    }
                }
            })
        }
        // Initial load of page one; later pages come only from the scroll listener.
        requestData()

    }

    private fun requestData() {
        val postMap: ArrayMap<String, Any?> =
            ArrayMap()
        postMap["accessToken"] = context?.getAccessToken()
        postMap["ioType"] = if (isIncome) 1 else -1
        postMap["pageSize"] = 10
        postMap["pageNo"] = currentPage
        // Set before subscribing so scroll events during the request are ignored.
        isLoading = true
        HttpRequest.request(HttpApiService::class.java)
            .myBalance(postMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { isLoading = false }
            .subscribe({ result ->
                if (result.state == 0) {
                    val list = result.data?.list
                    if (list != null) {
                        val mData = result.data?.data
                        if (mData != null) {
                            // The response's data object goes out on EventBus for other
                            // subscribers.
                            EventBus.getDefault().post(mData)
                        }
                        // With pageSize 10, a full page of 10 keeps loading on and moves
                        // currentPage from 1 to 2, while a page of 7 sets this to false.
                        isCanLoadMore = if (currentPage == 1) {
                            inComeOrExpenditureAdapter.clearAndAddAllData(
                                list,
                                isRefreshComplete = true
                            )
                            // The empty-state text is decided only on page one; later empty pages
                            // leave the list visible.
                            mViewBinding.tvNotData.visibility = if (list.size == 0) View.VISIBLE else View.GONE
                            mViewBinding.rvIncomeOrExpenditure.visibility = if (list.size == 0) View.GONE else View.VISIBLE
                            list.size >= (result.data?.pageSize ?: 0)
                        } else {
                            inComeOrExpenditureAdapter.addAllData(
                                list,
                                isRefreshComplete = true
                            )
                            list.size >= (result.data?.pageSize ?: 0)
                        }
                        // The page number is kept when no more pages are expected, and loading has
                        // stopped anyway.
                        if (isCanLoadMore) {
                            currentPage++
                        }
                    }

                }
            }, {
            })
    }
}
