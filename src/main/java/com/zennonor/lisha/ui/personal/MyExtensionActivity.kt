/*
 * Shows the user's promotions as three paged lists: in-progress promotions (status 1), expired
 * promotions (status 0) and subordinate promoters. Each list has three pieces of state: a page
 * counter, a can-load-more flag and a loading flag. onCreate creates the adapters and maps each
 * title view to its content layout. It then adds scroll listeners that fetch the next page when a
 * list reaches its bottom, and loads the first page of all three lists. Responses arrive on the
 * main thread and either replace the adapter data (page 1) or append to it. They also toggle the
 * empty placeholders and move the page counter forward.
 */
package com.zennonor.lisha.ui.personal

import android.graphics.Typeface
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.ActivityMyExtensionBinding
import com.zennonor.lisha.entity.MyExtensionEntity
import com.zennonor.lisha.entity.PromoterEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.entity.BaseResponse
import com.zennonor.lisha.ui.personal.adapter.ExtensionExpireAdapter
import com.zennonor.lisha.ui.personal.adapter.ExtensionIngAdapter
import com.zennonor.lisha.ui.personal.adapter.PromoterAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyExtensionActivity : CommonActivity<ActivityMyExtensionBinding>() {

    private lateinit var extensionIngAdapter: ExtensionIngAdapter
    lateinit var extensionExpireAdapter: ExtensionExpireAdapter
    private lateinit var promoterAdapter: PromoterAdapter

    /**
     * Each counter starts at 1 and only advances after a full page arrives. The loading flags stop
     * repeated onScrolled calls at the bottom from sending the same page request twice.
     */
    private var promotionCurrentPage = 1
    var promotionIsCanLoadMore = true
    private var expireCurrentPage = 1
    var expireIsCanLoadMore = true
    var promoterCurrentPage = 1
    var promoterIsCanLoadMore = true
    private var promotionLoading = false
    private var expireLoading = false
    private var promoterLoading = false


    override fun getViewBind(): ActivityMyExtensionBinding {
        return ActivityMyExtensionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        extensionIngAdapter = ExtensionIngAdapter()
        extensionExpireAdapter = ExtensionExpireAdapter()
        promoterAdapter = PromoterAdapter()

        mViewBinding.run {
            // The map is a property initialised at construction, so it already exists here even
            // though it is declared after this method. Clearing it drops any entries from an
            // earlier onCreate.
            titleListTextView.clear()
            titleListTextView[tvUnderPromotionIngTitle] = layoutExtensionIng

            titleListTextView[tvExpiredTitle] = layoutExpired

            titleListTextView[tvPromoterTitle] = layoutPromoter

            titleBarMyExtension.run {
                tvTitleBarTitle.text = "我的推广"
                ivTitleBarBack.setOnClickListener {
                    finish()
                }
            }

            rvExtensionIng.run {
                layoutManager = LinearLayoutManager(this@MyExtensionActivity)
                adapter = extensionIngAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false once the list cannot move further down.
                        // The next page is requested only while the last response was a full page.
                        if (!recyclerView.canScrollVertically(1) && promotionIsCanLoadMore) {
                            getMyPromotion(1)
                        }
                    }
                })
            }

            rvExpired.run {
                layoutManager = LinearLayoutManager(this@MyExtensionActivity)
                adapter = extensionExpireAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!recyclerView.canScrollVertically(1) && expireIsCanLoadMore) {
                            getMyPromotion(0)
                        }
                    }
                })
            }

            rvPromoter.run {
                layoutManager = LinearLayoutManager(this@MyExtensionActivity)
                adapter = promoterAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!recyclerView.canScrollVertically(1) && promoterIsCanLoadMore) {
                            inferiorList()
                        }
                    }
                })
            }

            // Simulates a tap on the in-progress title, so any click handling attached to it runs
            // before the first requests go out.
            tvUnderPromotionIngTitle.performClick()
            getMyPromotion(1)
            getMyPromotion(0)
            inferiorList()
        }
    }

    /**
     * Highlights the title whose id matches the given view and shows its layout; every other title
     * is dimmed and its layout hidden. A null view leaves all titles dimmed and all layouts gone.
     */
    fun changeTopTitle(view: View?) {
        for ((key, value) in titleListTextView) {
            if (view != null && view.id == key.id) {
                value.visibility = View.VISIBLE
                key.setTextColor(resources.getColor(R.color.colorFD5048))
                key.typeface = Typeface.DEFAULT_BOLD
                key.textSize = 16F
            } else {
                key.setTextColor(resources.getColor(R.color.color9B9B9B))
                key.textSize = 14F
                value.visibility = View.GONE
                key.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * 我的推广列表
     */
    fun getMyPromotion(status: Int) {
        // Status 1 uses the in-progress counters and any other status uses the expired ones. A
        // call made while that list's request is still in flight returns without doing anything.
        if (if (status == 1) promotionLoading else expireLoading) return
        if (status == 1) promotionLoading = true else expireLoading = true
        val params = ArrayMap<String, Any?>()
        // The token is null when mContext is null, and the null value is still placed in the
        // request parameters.
        params["accessToken"] = mContext?.getAccessToken()
        params["status"] = status
        params["pageSize"] = 10
        params["pageNo"] = if (status == 1) promotionCurrentPage else expireCurrentPage

        // bindToLifecycle ties the subscription to the activity's lifecycle. doFinally clears the
        // loading flag after success, error or disposal, so a failed page can be requested again
        // on the next scroll.
        HttpRequest.request(HttpApiService::class.java)
            .myPromotion(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { if (status == 1) promotionLoading = false else expireLoading = false }
            .subscribe({ response: BaseResponse<MyExtensionEntity> ->
                if (response.state == 0) {
                    // The received, ordered and written-off counts are rewritten from every
                    // successful page, not only from the first one.
                    response.data.data?.run {
                        mViewBinding.tvReceived.text = "已领取：$receiveCount"
                        mViewBinding.tvOrderPlaced.text = "已下单：$paidOrderCount"
                        mViewBinding.tvWrittenOff.text = "已核销：$verifiedOrderCount"
                    }

                    // A null list leaves the adapters, page counters and flags untouched.
                    response.data.list?.run {

                        if (status == 1) {//进行中
                            // Only page 1 replaces the data and decides between the empty
                            // placeholder and the list. Later pages append.
                            if (promotionCurrentPage == 1) {
                                extensionIngAdapter.clearAndAddAllData(this, true)
                                mViewBinding.tvNotDataIng.visibility = if (size > 0) View.GONE else View.VISIBLE
                                mViewBinding.rvExtensionIng.visibility = if (size > 0) View.VISIBLE else View.GONE
                            } else {
                                extensionIngAdapter.addAllData(this, true)
                            }
                            // The check compares against the page size the server reports. For
                            // example, with pageSize 10, a 10-item page moves the counter from 1
                            // to 2. A 7-item page sets the flag to false and keeps the counter,
                            // which stops further scroll loads.
                            promotionIsCanLoadMore = size >= response.data.pageSize
                            if (promotionIsCanLoadMore) promotionCurrentPage++
                        } else { //已过期
                            if (expireCurrentPage == 1) {
                                extensionExpireAdapter.clearAndAddAllData(this, true)
                                mViewBinding.tvNotDataExpired.visibility = if (size > 0) View.GONE else View.VISIBLE
                                mViewBinding.rvExpired.visibility = if (size > 0) View.VISIBLE else View.GONE
                            } else {
                                extensionExpireAdapter.addAllData(this, true)
                            }
                            expireIsCanLoadMore = size >= response.data.pageSize
                            if (expireIsCanLoadMore) expireCurrentPage++
                        }
                    }
                }
            }, {
            })
    }

    /**
     * 下级列表
     */
    fun inferiorList() {
        // Same paging scheme as getMyPromotion, but for the subordinate list with its own counter
        // and flags.
        if (promoterLoading) return
        promoterLoading = true
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        params["pageSize"] = 10
        params["pageNo"] = promoterCurrentPage

        HttpRequest.request(HttpApiService::class.java)
            .inferiorList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { promoterLoading = false }
            .subscribe({ response: BaseResponse<PromoterEntity> ->
                if (response.state == 0) {
                    response.data.list?.run {
                        // The first page swaps in fresh data and shows the tvPromoter placeholder
                        // when the list is empty.
                        if (promoterCurrentPage == 1) {
                            promoterAdapter.clearAndAddAllData(this, true)
                            mViewBinding.tvPromoter.visibility = if (size > 0) View.GONE else View.VISIBLE
                            mViewBinding.rvPromoter.visibility = if (size > 0) View.VISIBLE else View.GONE
                        } else {
                            promoterAdapter.addAllData(this, true)
                        }
                        // A short page ends paging for this list until the activity is created
                        // again, because nothing resets the flag or the counter.
                        promoterIsCanLoadMore = size >= response.data.pageSize
                        if (promoterIsCanLoadMore) promoterCurrentPage++
                    }
                }
            }, {
            })
    }

    /**
     * Keys are the tab title views and values are the layouts they reveal. changeTopTitle walks
     * this map to switch tabs.
     */
    private val titleListTextView: HashMap<TextView, RelativeLayout> = hashMapOf()
}
