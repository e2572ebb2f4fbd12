/*
 * Message summary screen with a clear-unread action in the title bar. onCreate builds the adapter
 * and the title bar, and onResume reloads the list each time the screen returns to the foreground.
 * Both requests send the access token, run on the io scheduler, deliver on the main thread and are
 * bound to the activity lifecycle through bindToLifecycle.
 */
package com.zennonor.lisha.ui.setting

import android.os.Bundle
import android.util.ArrayMap
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityMessageBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.setting.adapter.MessageAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class LsMsgActivity : CommonActivity<ActivityMessageBinding>() {
    override fun getViewBind(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData is first called from onResume, because it fills the lateinit
        // field.
        messageAdapter = MessageAdapter()
        mViewBinding.run {
            titleBarMsg.tvTitleBarTitle.text = "消息"
            titleBarMsg.ivTitleBarBack.setOnClickListener { finish() }
            titleBarMsg.tvTitleBarNext.text = "清除未读"
            titleBarMsg.tvTitleBarNext.visibility = View.VISIBLE
            titleBarMsg.tvTitleBarNext.setOnClickListener {
                clearAllMessage()
            }
            rvMsg.layoutManager = LinearLayoutManager(this@LsMsgActivity)
            rvMsg.adapter = messageAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once in onCreate refreshes the list after returning from
        // other screens.
        getData()
    }

    fun getData() {
        val map = ArrayMap<String, Any>()
        map["accessToken"] = mContext.getAccessToken()
        // A failed load has an empty error handler, so the list keeps its current contents.
        HttpRequest
                .request(HttpApiService::class.java)
                .summaryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    // Replaces the whole adapter contents, then redraws every row.
                    messageAdapter.clearAndAddAllData(it.data)
                    messageAdapter.notifyDataSetChanged()
                }, {})
    }

    fun clearAllMessage() {
        val map = ArrayMap<String, Any>()
        map["accessToken"] = mContext.getAccessToken()
        HttpRequest
                .request(HttpApiService::class.java)
                .saveMessage2Readed(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    // The server message is shown for any response, but only state 0 is treated as
                    // success.
                    mContext.toast(it.msg)
                    if (it.state == 0) {
                        messageAdapter?.clearAllRedDot()
                        // Red dots are cleared locally without refetching, and action 1229 is
                        // posted for other EventBus subscribers.
                        EventBus.getDefault().post(EventBusModel(null, 1229, null))
                    }
                }, { mContext.toast("清除未读失败") })
    }

    /**
     * Assigned in onCreate before any request can use it.
     */
    lateinit var messageAdapter: MessageAdapter
}
