/*
 * Shows a paged list of used coupons from the voucherList request, sent with status 2 and 10 items
 * per page. The first page loads once the activity is created, and each later page loads when the
 * list is scrolled to its bottom. The scroll listener and getData share pageIndex, isLoadMore and
 * isLoading, which keeps one request in flight at a time. Page 1 replaces the adapter rows and
 * switches between the list and the empty-state text, while later pages are appended.
 */
package com.zennonor.lisha.ui.coupon

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennonor.lisha.base.CommonFragment
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.FragmentCouponUsedBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.coupon.adapter.CouponStateAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 优惠券 - 已使用
 */
class CouponUsedFragment : CommonFragment<FragmentCouponUsedBinding>(){


    /**
     * Next page number to request; it starts at 1 and only advances after a successful response
     * that reports more pages.
     */
    var pageIndex = 1
    /**
     * Turns false once the server reports the last page, after which scrolling to the bottom sends
     * no further requests.
     */
    var isLoadMore = true
    /**
     * True from the moment a request starts until it ends with success or error, so repeated
     * onScrolled calls at the bottom cannot queue a duplicate page request.
     */
    private var isLoading = false
    lateinit var couponStateAdapter: CouponStateAdapter


    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponUsedBinding {
        return FragmentCouponUsedBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        couponStateAdapter  = CouponStateAdapter(2)

        mViewBinding.rvUsed.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvUsed.adapter = couponStateAdapter

        mViewBinding.rvUsed.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // the bottom has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    if (isLoadMore && !isLoading) {
                        getData()
                    }
                }
            }
        })

        // The initial load uses pageIndex 1, so it goes through the replace-and-empty-check
        // branch.
        getData()

    }


    fun getData(){
        val params = ArrayMap<String, Any?>()
        params["accessToken"] =  context?.let { getAccessToken(it) }
        params["pageSize"] = 10
        params["pageNo"] = pageIndex
        params["status"] = 2

        // Set before subscribing, so a scroll event while the request is running is ignored;
        // doFinally clears it on success and on error alike, so a failed page can be retried by
        // scrolling again.
        isLoading = true
        HttpRequest.request(HttpApiService::class.java).voucherList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally { isLoading = false }
                .subscribe({
                    // Any state other than 0 leaves the rows, pageIndex and isLoadMore unchanged,
                    // and the error callback does the same.
                    if (it.state == 0) {

                        // A null list also skips paging, so pageIndex does not advance and the
                        // same page is requested next time.
                        it.data!!.list?.let { it1 ->

                            if (pageIndex == 1) {
                                // Replacing rather than appending keeps a reload of page 1 from
                                // duplicating rows.
                                couponStateAdapter.clearAndAddAllData(it1,true)

                                if (it1.isEmpty()) {
                                    mViewBinding.rvUsed.visibility = View.GONE
                                    mViewBinding.tvNotData.visibility = View.VISIBLE


                                } else {
                                    mViewBinding.rvUsed.visibility = View.VISIBLE
                                    mViewBinding.tvNotData.visibility = View.GONE
                                }

                            }else {
                                couponStateAdapter.addAllData(it1,true)
                            }

                            // Paging goes on while the server's pageCount is beyond the pageNo it
                            // returned; the last page ends loading. For example, pageCount 3 with
                            // pageNo 2 moves pageIndex to 3.
                            if (it.data!!.pageCount > it.data!!.pageNo) {
                                pageIndex++
                                isLoadMore = true
                            } else {
                                isLoadMore = false
                            }

                        }


                    }
                }, {


                })
    }

}
