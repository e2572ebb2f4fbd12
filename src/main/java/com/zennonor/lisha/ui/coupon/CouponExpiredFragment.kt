/*
 * Loads status-3 vouchers into a list ten at a time and fetches further pages as the user reaches
 * the bottom. getData builds the request from pageIndex, and the response handler both fills the
 * adapter and advances pageIndex, so together they decide which page comes next. isLoading blocks
 * a second request while one is running, and isLoadMore stops requests once the server reports no
 * further pages. The first page replaces the adapter contents and switches between the list and
 * the no-data view; later pages only append.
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
import com.zennonor.lisha.databinding.FragmentCouponExpiredBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.coupon.adapter.CouponStateAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponExpiredFragment : CommonFragment<FragmentCouponExpiredBinding>() {

    lateinit var couponStateAdapter: CouponStateAdapter

    //页数
    var pageIndex = 1
    //是否能加载更多
    var isLoadMore = true
    //是否正在加载
    private var isLoading = false

    /**
     * Inflates from the fragment's own layoutInflater; container is not used.
     */
    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCouponExpiredBinding {
        return FragmentCouponExpiredBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        couponStateAdapter = CouponStateAdapter(3)
        val viewBinding = mViewBinding
        viewBinding.rvExpire.layoutManager = LinearLayoutManager(context)
        viewBinding.rvExpire.adapter = couponStateAdapter
        viewBinding.rvExpire.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //RecyclerView.canScrollVertically（1）的值表示是否能继续向下滚动，false表示已经滚动到底部
                if (!recyclerView.canScrollVertically(1) && isLoadMore) {
                    getData()
                }
            }
        })
        getData()
    }

    fun getData(){
        // Blocks overlapping requests; the flag is reset in doFinally.
        if (isLoading) return
        isLoading = true
        val arrayArgument: ArrayMap<String, Any?> = ArrayMap()
        arrayArgument["accessToken"] = context?.let { getAccessToken(it) }
        arrayArgument["pageSize"] = 10
        // pageIndex starts at 1 and changes only after a successful page, so a failed or rejected
        // request retries the same page next time.
        arrayArgument["pageNo"] = pageIndex
        arrayArgument["status"] = 3
        HttpRequest.request(HttpApiService::class.java)
            .voucherList(arrayArgument)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading = false }
            .compose(bindToLifecycle())
            .subscribe({
                // A non-zero state changes nothing and leaves isLoadMore as it was, so the next
                // scroll to the bottom asks for the same page again.
                if (it.state==0){
                    val list = it.data.list
                    // A null list is handled like a rejected response: no page change and no view
                    // change.
                    list?.let { _ ->
                        if (pageIndex==1){
                            //清空后添加
                            couponStateAdapter.clearAndAddAllData(list,true)
                            // Only the first page decides the empty view, since later pages are
                            // added to a list already on screen.
                            if (list.size==0){
                                mViewBinding.rvExpire.visibility = View.GONE
                                mViewBinding.tvNotData.visibility = View.VISIBLE
                            }else{
                                mViewBinding.rvExpire.visibility = View.VISIBLE
                                mViewBinding.tvNotData.visibility = View.GONE
                            }
                        }else{
                            couponStateAdapter.addAllData(list,true)
                        }
                        // With pageCount 3 and pageNo 2, pageIndex becomes 3 and loading
                        // continues. With pageNo 3 and pageCount 3, loading stops.
                        if (it.data.pageCount>it.data.pageNo){
                            //证明下面还有数据可以加载
                            pageIndex+=1
                            isLoadMore = true
                        }else{
                            //没有数据加载了
                            isLoadMore = false
                        }
                    }
                }
            },{
                // A failure on the first page shows the no-data view; on later pages the loaded
                // items stay visible.
                if (pageIndex==1){
                    mViewBinding.rvExpire.visibility = View.GONE
                    mViewBinding.tvNotData.visibility = View.VISIBLE
                }
            })
    }
}
