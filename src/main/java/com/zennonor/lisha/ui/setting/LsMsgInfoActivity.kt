package com.zennonor.lisha.ui.setting

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityMsgInfoBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.setting.adapter.MsgInfoAdapter
import com.zennonor.lisha.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lists one category of messages, chosen by the MESSAGE_TAG extra, ten per page. Unread items on
 * each loaded page are then reported back as read.
 */
class LsMsgInfoActivity : CommonActivity<ActivityMsgInfoBinding>() {
    companion object {
        const val MESSAGE_TAG = "MESSAGE_TAG"

        /**
         * 交易消息
         */
        const val MESSAGE_TYPE_JY = 1

        /**
         * 优惠福利
         */
        const val MESSAGE_TYPE_YH = 2

        /**
         * 余额消息
         */
        const val MESSAGE_TYPE_YE = 3

        /**
         * 签到提醒
         */
        const val MESSAGE_TYPE_QD = 4
    }

    var messageType = -1
    lateinit var messageInfoAdapter: MsgInfoAdapter
    var currentPage = 1
    var isCanLoadMore = true
    private var isLoading = false

    override fun getViewBind(): ActivityMsgInfoBinding {
        return ActivityMsgInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.apply {
            // Without the extra nothing is set up: the adapter stays uninitialised and no request
            // is sent.
            if (!intent.hasExtra(MESSAGE_TAG)) return
            messageType = intent.getIntExtra(MESSAGE_TAG, -1)
            messageInfoAdapter = MsgInfoAdapter(messageType)
            initView()
            rvMsgInfo.layoutManager = LinearLayoutManager(this@LsMsgInfoActivity)
            rvMsgInfo.adapter = messageInfoAdapter
            rvMsgInfo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false once the bottom of the list is reached.
                    // isCanLoadMore turns false after a short page, which stops further requests.
                    if (!recyclerView.canScrollVertically(1) && isCanLoadMore && !isLoading) {
                        getData()
                    }
                }
            })

            titleBarMsgInfo.ivTitleBarBack.setOnClickListener { finish() }

            getData()
        }
    }

    fun setMessageState(ids: List<Int>) {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext.getAccessToken()
        params["ids"] = ids

        HttpRequest.request(HttpApiService::class.java)
            .saveReadedStatus(params).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()
            ).compose(bindToLifecycle<Any>()
            ).subscribe({

            }) {}
    }

    fun getData() {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext.getAccessToken()
        params["typeId"] = messageType
        params["pageSize"] = 10
        params["pageNo"] = currentPage
        isLoading = true

        LogUtil.e(msg = "消息类别:$messageType")

        HttpRequest.request(HttpApiService::class.java)
            .messageList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doFinally { isLoading = false }
            .subscribe({
                // Only state 0 updates the list; any other state leaves the list and currentPage
                // unchanged.
                if (it.state == 0) {
                    mViewBinding.apply {
                        it.data.list?.let { mList ->
                            val unReadIDs = mutableListOf<Int>()
                            mList.forEach { item ->
                                if (item.readStatus == 0) {
                                    unReadIDs.add(item.id)
                                }
                            }

                            // Unread ids on this page are reported as read right after loading.
                            // This also runs when the page has no unread items, so the list sent
                            // may be empty.
                            setMessageState(unReadIDs)

                            // Page 1 replaces the adapter contents and toggles the empty-state
                            // view; later pages only append.
                            if (currentPage == 1) {
                                messageInfoAdapter.clearAndAddAllData(mList, true)

                                tvNotData.visibility = if (mList.size == 0) View.VISIBLE else View.GONE
                                rvMsgInfo.visibility = if (mList.size == 0) View.GONE else View.VISIBLE
                            } else {
                                messageInfoAdapter.addAllData(mList, true)
                            }

                            // A full page means more may follow, so the next request asks for the
                            // following page. Example: pageSize 10 with 10 items on page 1 gives
                            // currentPage 2; 7 items stops loading.
                            isCanLoadMore = if (mList.size >= it.data.pageSize) {
                                currentPage++
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
            }) {}
    }

    /**
     * 清除当前类别的未读消息
     */
    private fun clearMessageByType() {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext.getAccessToken()
        params["typeId"] = messageType

        HttpRequest.request(HttpApiService::class.java)
            .saveReadedStatus2(params).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).compose(bindToLifecycle()
            ).subscribe({
                mContext.toast(it.msg)
            }) {}
    }

    fun initView() {
        mViewBinding.titleBarMsgInfo.tvTitleBarNext.run {
            visibility = View.VISIBLE
            setOnClickListener { clearMessageByType() }
            text = "清除未读"
        }

        mViewBinding.titleBarMsgInfo.tvTitleBarTitle.apply {

            // Any other type leaves the title text as the layout sets it.
            when (messageType) {
                MESSAGE_TYPE_JY -> text = "交易动态"
                MESSAGE_TYPE_YH -> text = "优惠福利"
                MESSAGE_TYPE_YE -> text = "余额消息"
                MESSAGE_TYPE_QD -> text = "签到提醒"
            }
        }
    }
}
