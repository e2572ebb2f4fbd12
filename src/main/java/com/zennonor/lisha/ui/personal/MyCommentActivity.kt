/*
 * Shows the user's own comments as a paged list from the myCommentList endpoint, under a title bar
 * whose back button finishes the activity. onCreate builds the adapter and list, then loads page
 * one; the scroll listener requests each further page when the list hits its bottom. currentPage,
 * isCanLoadMore and isLoading are shared by the listener and the request callback, and they page
 * the same way as the income and expenditure fragment.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.ActivityMyCommentBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.personal.adapter.MyCommentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyCommentActivity : CommonActivity<ActivityMyCommentBinding>() {
    private lateinit var myCommentAdapter: MyCommentAdapter

    /**
     * Sent as pageNo; page 1 replaces the adapter's data and later pages are appended.
     */
    var currentPage = 1

    /**
     * Turns false once a page comes back shorter than pageSize, ending further scroll loads.
     */
    var isCanLoadMore = true

    /**
     * Guards against a second request while one is in flight; cleared in doFinally whether the
     * call succeeds or fails.
     */
    private var isLoading = false

    override fun getViewBind(): ActivityMyCommentBinding {
        return ActivityMyCommentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myCommentAdapter = MyCommentAdapter()
        mViewBinding.apply {
            titleBarMyComment.apply {
                ivTitleBarBack.setOnClickListener {
                    finish()
                }
                tvTitleBarTitle.text = "我的评论"
            }
            rvMyComment.apply {
                layoutManager = LinearLayoutManager(this@MyCommentActivity)
                adapter = myCommentAdapter
            }.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // load the next page once the list reaches its bottom
                    if (!recyclerView.canScrollVertically(1) && isCanLoadMore && !isLoading) {
                        getMyComment()
                    }
                }
            })
        }
        // First request for page one; the adapter must already be set, as it is above.
        getMyComment()
    }

    private fun getMyComment() {
        val postMap: ArrayMap<String, Any?> =
            ArrayMap()
        postMap["accessToken"] = mContext?.getAccessToken()
        postMap["pageSize"] = 10
        postMap["pageNo"] = currentPage
        // Marked before the call so scroll events during the request do nothing.
        isLoading = true
        HttpRequest.request(HttpApiService::class.java)
            .myCommentList(postMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { isLoading = false }
            .subscribe({ result ->
                if (result.state == 0) {
                    val list = result.data?.list
                    if (list != null) {
                        isCanLoadMore = if (currentPage == 1) {
                            myCommentAdapter.clearAndAddAllData(
                                list,
                                isRefreshComplete = true
                            )
                            // The empty-state text is set only on page one; no list visibility
                            // change is made here.
                            mViewBinding.tvNotData.visibility = if (list.size == 0) View.VISIBLE else View.GONE
                            // For example, pageSize 10 with 10 items keeps paging and moves
                            // currentPage from 1 to 2, while 4 items stops it.
                            list.size >= (result.data?.pageSize ?: 0)
                        } else {
                            myCommentAdapter.addAllData(
                                list,
                                isRefreshComplete = true
                            )
                            list.size >= (result.data?.pageSize ?: 0)
                        }
                        // The page number advances only when another page is expected.
                        if (isCanLoadMore) {
                            currentPage++
                        }
                    }

                }
            }, {
            })
    }
}
