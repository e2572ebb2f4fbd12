/*
 * Shows the user's gold coin balance, the rule for changing coins to cash and a paged list of coin
 * records, with pull-to-refresh and load-more driven by a SmartRefresh layout. First open,
 * refresh, load-more and an exchange-success event from EventBus each set goldCoinRequestPage or
 * leave it as it is, then call getGoldCoinData, which reads that page number when it builds the
 * request. Each successful response that carries header data rewrites the header and rebuilds the
 * exchange dialog with the latest coin count, so the exchange button does nothing until such a
 * response arrives. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.util.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.databinding.ActivityGoldCoinBinding
import com.zennonor.lisha.entity.ExchangeGoldCoinsSuccess
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.personal.adapter.GoldCoinInfoAdapter
import com.zennonor.lisha.widget.dialog.ExchangeBalanceDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 金币明细
 */
class GoldCoinInfoActivity : CommonActivity<ActivityGoldCoinBinding>() {

    override fun getViewBind(): ActivityGoldCoinBinding {
        return ActivityGoldCoinBinding.inflate(layoutInflater)
    }

    /**
     * Sent as pageNo. Load-more raises it before the request, and the error handler lowers it
     * again.
     */
    private var goldCoinRequestPage = 1
    /**
     * Holds the coin balance from the most recent response that carried header data.
     */
    var currentGoldNums = 0
    /**
     * Stays null until a successful response carries header data, and is replaced by each such
     * response.
     */
    var exchangeCouponDialogFragment: ExchangeBalanceDialogFragment? = null

    var isCanLoadMoreGoldCoin = true
    lateinit var goldCoinInfoAdapter: GoldCoinInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        goldCoinInfoAdapter = GoldCoinInfoAdapter(mContext)
        mViewBinding.rvGoldCoin.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvGoldCoin.adapter = goldCoinInfoAdapter

        with(mViewBinding) {
            //返回
            titleBarGoldCoin.ivTitleBarBack.setOnClickListener { finish() }
            titleBarGoldCoin.tvTitleBarTitle.text = "金币明细"

            tvExchangeBalance.setOnClickListener {//兑换余额
                // Before any response with header data there is no dialog, and the tap does
                // nothing.
                if (exchangeCouponDialogFragment != null) {

                    exchangeCouponDialogFragment?.let {
                        // isAdded stops a second tap from showing the same fragment while it is
                        // already on screen.
                        if (!it.isAdded) {
                            it.show(supportFragmentManager, "ExchangeBalanceDialogFragment")
                        }
                    }
                }
            }

            //金币明细
            getGoldCoinData()

            mSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    goldCoinRequestPage = 1
                    getGoldCoinData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The increment comes before the request because getGoldCoinData reads the
                    // field, and a failed request undoes it.
                    goldCoinRequestPage += 1
                    getGoldCoinData()
                }
            })
        }
    }


    /**
     * 接收兑换余额成功的消息，刷新金币明细数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exchangeBalanceEvent(exchangeGoldCoinsSuccess: ExchangeGoldCoinsSuccess) {
        // An exchange changes both the balance and the records, so everything is reloaded from
        // page 1.
        goldCoinRequestPage = 1
        getGoldCoinData()
    }


    private fun getGoldCoinData() {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        params["ioType"] = 1
        params["pageSize"] = 20
        params["pageNo"] = goldCoinRequestPage

        HttpRequest.request(HttpApiService::class.java)
            .getGoldCoin(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                {
                    if (it.state == 0) {
                        val list = it.data.list

                        // A null list still ends the running refresh or load-more indicator so it
                        // does not keep spinning.
                        if (list == null) {

                            if (goldCoinRequestPage == 1) {
                                mViewBinding.mSmartRefresh.finishRefresh()
                            } else {
                                mViewBinding.mSmartRefresh.finishLoadMore()
                            }
                        } else {
                            with(mViewBinding) {
                                // Header data is optional, and when it is absent the balance, the
                                // rule text and the dialog keep their earlier values.
                                it.data.data?.apply {
                                    tvGoldCoinNums.text = this.goldCoins.toString()

                                    currentGoldNums = this.goldCoins

                                    tvGoldCoinRole.text = this.glodChangeCashRule

                                    // A new instance is built each time so the dialog opens with
                                    // the balance from this response.
                                    exchangeCouponDialogFragment =
                                        ExchangeBalanceDialogFragment.newInstance(this.goldCoins)
                                }

                                if (goldCoinRequestPage == 1) {
                                    //下拉刷新
                                    mSmartRefresh?.finishRefresh()
                                    // Page 1 replaces the whole list, and later pages are appended
                                    // to it.
                                    goldCoinInfoAdapter.setRestData2(list)
                                } else {
                                    //上拉加载
                                    mSmartRefresh?.finishLoadMore()
                                    goldCoinInfoAdapter.addData(list)
                                }

                                // Example: 12 items on any page mark the list as having no more
                                // data and turn off load-more, while 15 or more leave it on.
                                if (list.size < 15) {
                                    mSmartRefresh?.finishLoadMoreWithNoMoreData()
                                }
                            }

                        }
                    }
                },
                {
                    // A failed first page only ends the refresh, marked as unsuccessful.
                    if (goldCoinRequestPage == 1) {
                        mViewBinding.mSmartRefresh.finishRefresh(false)
                    } else {
                        // Example: if page 3 fails, the page goes back to 2 and the next load-more
                        // asks for 3 again.
                        goldCoinRequestPage -= 1
                        mViewBinding.mSmartRefresh.finishLoadMore(false)
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
