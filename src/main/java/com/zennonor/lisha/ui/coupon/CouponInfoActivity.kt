/*
 * Shows one coupon's details and a paged list of related projects for it. The coupon id comes from
 * the launching intent; getCouponInfo fills the header views and then starts the first
 * getVoucherProductList call. Later pages load when the scroll view reaches its bottom.
 * currentPageIndex, isCanLoadMore and isLoadingList are the paging state shared by the scroll
 * listener and the list request. Back navigation opens the main screen when it is not already
 * running.
 */
package com.zennonor.lisha.ui.coupon

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityCouponInfoBinding
import com.zennonor.lisha.entity.AddressEntity
import com.zennonor.lisha.entity.CouponInfoEntity
import com.zennonor.lisha.entity.CouponRelevantProjectEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.entity.BaseResponse
import com.zennonor.lisha.ui.coupon.adapter.CouponRelevantAdapter
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.utils.AppManager
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponInfoActivity : CommonActivity<ActivityCouponInfoBinding>() {
    override fun getViewBind(): ActivityCouponInfoBinding {
        return ActivityCouponInfoBinding.inflate(layoutInflater)
    }

    /**
     * Created in onCreate before any request, so the list callbacks can always reach it.
     */
    lateinit var couponRelevantAdapter: CouponRelevantAdapter
    /**
     * Cleared once a page comes back shorter than its page size, which stops further
     * scroll-triggered loads.
     */
    var isCanLoadMore = true
    /**
     * Set just before a list request and cleared in doFinally, so a bottom-of-scroll event during
     * a request cannot start a second one.
     */
    private var isLoadingList = false
    /**
     * One-based page number sent as pageNo; page 1 replaces the adapter contents, later pages
     * append.
     */
    private var currentPageIndex = 1
    /**
     * -1 means no coupon id was supplied; both the detail request and the scroll-triggered loads
     * are skipped in that case.
     */
    var couponId = -1
    companion object{
        const val COUPON_ID_TAG = "COUPON_ID_TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponRelevantAdapter = CouponRelevantAdapter()
        mViewBinding.apply {
            if (intent.hasExtra(COUPON_ID_TAG)) {
                couponId = intent.getIntExtra(COUPON_ID_TAG, -1)
            }
            if (couponId != -1) {
                getCouponInfo(couponId)
            }
            // Load the next page once the scroll view reaches its bottom
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (isCanLoadMore && !isLoadingList && couponId != -1) {
                        getVoucherProductList(couponId)
                    }
                }
            })

            rvRelevantProject.apply {
                layoutManager = LinearLayoutManager(mContext).apply {
                    isSmoothScrollbarEnabled = true
                }
                adapter = couponRelevantAdapter
            }
        }
    }

    override fun onBackPressed() {
        // When the main screen is not in the AppManager stack, it is started and this screen
        // closes; otherwise normal back handling applies.
        if (!AppManager.getInstance().hasActivity(MainActivity::class.java)) {
            AppManager.getInstance().toMainAct(mContext)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun getCouponInfo(id: Int) {
        val map = ArrayMap<String, Any>()
        map["accessToken"] = mContext?.getAccessToken()
        map["id"] = id
        HttpRequest.request(HttpApiService::class.java)
                .voucherDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<BaseResponse<CouponInfoEntity>>())
                .subscribe({ result ->
                    result?.data?.apply {
                        // Runs only when both the result and its data are non-null; an error goes
                        // to the second lambda, which logs and toasts the message.
                        mViewBinding.apply {
                            tvCouponName.text = name
                            tvCouponDate.text = "有效期：$validityTime"
                            tvMenKan.text = amountLimitStr
                            tvCouponType.text = couponTypeText
                            tvUseRole.text = description
                            tvCity.text = cityName
                            // The couponType picks how the amount is shown: 1 as a formatted
                            // price, 2 as a discount string, 3 as a fixed character; any other
                            // value leaves the price view unchanged.
                            when (couponType) {
                                1 -> {
                                    tvCouponPrice.text = StringUtils.getShowMoney(mContext, mContext.getString(R.string.string_price_label,
                                    StringUtils.removeZero(amountText)), 30)
                                }
                                2 -> {
                                    val showPrice = mContext.getString(R.string.string_coupon_zk, StringUtils.removeZero(amountText))
                                    // The size arguments span only the final character, from
                                    // length - 1 to length, so only that character gets size 30.
                                    tvCouponPrice.text = StringUtils.getShowTextSize(mContext, showPrice, showPrice.length - 1, showPrice.length, 30)

                                }
                                3 -> {
                                    tvCouponPrice.text = "兑"
                                }
                            }

                            // Clicking toggles the rules section; showing it sets the down arrow
                            // and hiding it sets the up arrow.
                            tvRoleLabel.setOnClickListener {
                                if (llRoleLabelRoot.visibility == View.GONE) {
                                    llRoleLabelRoot.visibility = View.VISIBLE
                                    tvRoleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                                } else {
                                    llRoleLabelRoot.visibility = View.GONE
                                    tvRoleLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
                                }
                            }
                            // Inside these apply blocks the unqualified couponId resolves through
                            // the receivers rather than to the activity field, so the field is
                            // overwritten with that value before the first page of related
                            // projects is requested.
                            if (couponId > 0) {
                                this@CouponInfoActivity.couponId = couponId
                                getVoucherProductList(couponId)
                            }
                        }
                    }
                }, {
                    LogUtil.e(msg = it.localizedMessage)
                    toast(mContext, it.localizedMessage)
                })
    }

    fun getVoucherProductList(couponId: Int) {
       val addressEntity =  MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity::class.java)
        // Without a saved address no request is made and isLoadingList stays false, so a later
        // scroll can try again.
        addressEntity ?: return
        val map = ArrayMap<String, Any>()
        map["accessToken"] = mContext?.getAccessToken()
        map["couponId"] = couponId
        map["longitude"] = addressEntity.longitude
        map["latitude"] = addressEntity.latitude
        // The distance, page size and coordinates are sent as-is; the page size here is only the
        // requested one, and paging below compares against the pageSize the response returns.
        map["distance"] = 100
        map["pageSize"] = 10
        map["pageNo"] = currentPageIndex
        isLoadingList = true
        HttpRequest.request(HttpApiService::class.java)
                .voucherProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<BaseResponse<CouponRelevantProjectEntity>>())
                .doFinally { isLoadingList = false }
                .subscribe({ result ->
                    if (result?.state == 0) {
                        result.data?.let { data ->
                            data.list?.let {
                                mViewBinding.apply {
                                    // The empty-data view and list visibility are decided from the
                                    // first page only; later pages just append.
                                    if (currentPageIndex == 1){
                                        tvNotData.visibility = if (data.list == null || data.list.size == 0) View.VISIBLE else View.GONE
                                        rvRelevantProject.visibility = if (data.list == null || data.list.size == 0) View.GONE else View.VISIBLE
                                        couponRelevantAdapter.clearAndAddAllData(it, true)
                                    }else{
                                        couponRelevantAdapter.addAllData(it, true)
                                    }
                                }
                                // A full page means more may follow: with pageSize 10, 10 items
                                // advance to the next page, 7 items stop loading. A null list
                                // skips this, leaving views and paging unchanged.
                                isCanLoadMore = if (it.size >= data.pageSize) {
                                    currentPageIndex += 1
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                    }
                }, {
                    LogUtil.e(msg = it.localizedMessage)
                })
    }
}
