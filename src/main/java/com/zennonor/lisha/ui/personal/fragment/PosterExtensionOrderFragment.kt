/*
 * Shows the paged list of promotion orders for one poster, with received, ordered and verified
 * counts above it. newInstance stores the poster id in the arguments, and onActivityCreated reads
 * it, attaches a PromotionOrderAdapter to the RecyclerView and requests the first page. Each
 * response to getPromotionOrder either replaces the list (page 1) or appends to it. currentPage,
 * isCanLoadMore and isLoading together gate the scroll listener, so only one request runs at a
 * time and paging stops after a short page.
 */
package com.zennonor.lisha.ui.personal.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.base.CommonFragment
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.FragmentExtensionOrderBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.personal.adapter.PromotionOrderAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PosterExtensionOrderFragment : CommonFragment<FragmentExtensionOrderBinding>() {
    lateinit var promotionOrderAdapter: PromotionOrderAdapter
    /**
     * Page number sent with the next request; it advances only after a full page arrives.
     */
    var currentPage = 1
    /**
     * Set false once a page returns fewer items than the server's pageSize.
     */
    var isCanLoadMore = true
    /**
     * True from the start of a request until doFinally runs, on success or error.
     */
    private var isLoading = false
    /**
     * The value -1 means no poster id, and getPromotionOrder then returns without requesting
     * anything.
     */
    var posterId = -1

    companion object {
        fun newInstance(posterId: Int): PosterExtensionOrderFragment {
            val bundle = Bundle()
            bundle.putInt("posterId", posterId)
            val fragment = PosterExtensionOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBind(inflater: LayoutInflater?, container: ViewGroup?): FragmentExtensionOrderBinding {
        // Inflates with the fragment's own layoutInflater and ignores both parameters, so the view
        // is not attached to a parent here.
        return FragmentExtensionOrderBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // A missing key returns before the adapter and first request are set up, while null
            // arguments fall through with posterId still -1, so the request is skipped.
            if (!it.containsKey("posterId")) return
            this.posterId = it.getInt("posterId")
        }
        promotionOrderAdapter = PromotionOrderAdapter()
        mViewBinding.rvPromotionOrder.run {
            layoutManager = LinearLayoutManager(this@PosterExtensionOrderFragment.context)
            adapter = promotionOrderAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the list reaches its bottom
                    if (!recyclerView.canScrollVertically(1) && isCanLoadMore && !isLoading) {
                        getPromotionOrder()
                    }
                }
            })
        }
        getPromotionOrder()
    }

    fun getPromotionOrder() {
        if (posterId == -1) return
        val paramsMap = ArrayMap<String, Any?>()
        // The token is null when the fragment has no context.
        paramsMap["accessToken"] = context?.let { getAccessToken(it) }
        paramsMap["pageSize"] = 10
        paramsMap["pageNo"] = currentPage
        paramsMap["id"] = posterId
        isLoading = true
        // Runs the call on the IO scheduler, delivers results on the main thread and binds the
        // subscription to the fragment's lifecycle.
        HttpRequest.request(HttpApiService::class.java).promotionOrder(paramsMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .doFinally { isLoading = false }
                .subscribe({
                    // A nonzero state or null list changes nothing, so currentPage stays put and
                    // the next scroll to the bottom retries the same page.
                    if (it.state == 0) {
                        val list = it.data.list
                        if (list != null) {
                            if (currentPage == 1) {
                                promotionOrderAdapter.clearAndAddAllData(list, true)
                                it.data.data?.also { data ->
                                    mViewBinding.run {
                                        tvReceived.text = "已领取：${data.receiveCount}"
                                        tvOrderPlaced.text = "已下单：${data.paidOrderCount}"
                                        tvWrittenOff.text = "已核销：${data.verifiedOrderCount}"
                                    }
                                }
                                // An empty first page swaps the list for the no-data view.
                                mViewBinding.tvNotData.visibility = if (list.size == 0) View.VISIBLE else View.GONE
                                mViewBinding.rvPromotionOrder.visibility = if (list.size == 0) View.GONE else View.VISIBLE
                            } else {
                                promotionOrderAdapter.addAllData(list, true)
                            }
                            // Compares with the pageSize the response reports, not the requested
                            // 10: with pageSize 10, ten items move currentPage from 1 to 2 and
                            // keep loading on, while seven items stop paging.
                            isCanLoadMore = if (list.size >= it.data.pageSize) {
                                currentPage += 1
                                true
                            } else false
                        }
                    }
                }, {
                    // Only a failed first page shows the no-data view; a failed later page leaves
                    // the list as is, and the next scroll to the bottom retries it.
                    if (currentPage == 1) {
                        mViewBinding.tvNotData.visibility = View.VISIBLE
                        mViewBinding.rvPromotionOrder.visibility = View.GONE
                    }
                })
    }
}
