/*
 * Shows the user's coupons with status 1 in a paged list, inside a fragment built by newInstance.
 * The adapter is created after the arguments are read, and getData loads the first page. When
 * couponISPay is false, scrolling to the end loads further pages. A ReceiveCouponModel event on
 * EventBus resets to page 1 and reloads, which replaces the list contents. pageIndex, isLoadMore
 * and isLoading are the paging state shared by the scroll listener, the event handler and getData.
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
import com.zennonor.lisha.databinding.FragmentCouponNotusedBinding
import com.zennonor.lisha.entity.CouponEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.entity.BaseResponse
import com.zennonor.lisha.ui.coupon.adapter.CouponStateAdapter
import com.zennonor.lisha.ui.coupon.model.ReceiveCouponModel
import com.zennonor.lisha.utils.LogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponNotUsedFragment : CommonFragment<FragmentCouponNotusedBinding>() {
    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponNotusedBinding {
        return FragmentCouponNotusedBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Defaults of -1 for storeId and productId mean no store or product was given.
         */
        fun newInstance(couponISPay: Boolean, storeId: Int = -1, productId: Int = -1): CouponNotUsedFragment {
            val fragment= CouponNotUsedFragment()
            val bundle = Bundle()
            bundle.putBoolean("couponISPay",couponISPay)
            bundle.putInt("storeId",storeId)
            bundle.putInt("productId",productId)
            fragment.arguments=bundle
            return fragment
        }
    }
    /**
     * True switches the adapter mode and turns off scroll-triggered paging, so only the first page
     * and event-driven reloads are fetched.
     */
    var couponISPay = false
    lateinit var couponStateAdapter:CouponStateAdapter
    var pageIndex = 1
    var isLoadMore = true
    var isLoading = false
    var storeId = -1
    var productId = -1
    /**
     * EventBus rejects registering the same subscriber twice, so registration is checked first; it
     * is undone in onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        mViewBinding.apply {
            val bundle = arguments
            if (bundle != null && bundle.containsKey("couponISPay")){
                couponISPay = bundle.getBoolean("couponISPay")
                if (couponISPay){
                    // storeId and productId are read only when couponISPay is true; otherwise they
                    // keep -1.
                    if (bundle.containsKey("storeId")){
                        storeId = bundle.getInt("storeId")
                    }
                    if (bundle.containsKey("productId")){
                        productId = bundle.getInt("productId")
                    }
                }
            }
            couponStateAdapter = CouponStateAdapter(1, couponISPay)
            rvNotUsed.layoutManager = LinearLayoutManager(getContext())
            rvNotUsed.adapter = couponStateAdapter
            rvNotUsed.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    // canScrollVertically(1) is false once the list cannot move further down, i.e.
                    // its last item is reached.
                    if (!rv.canScrollVertically(1)&& isLoadMore && !isLoading && !couponISPay) {
                        getData()
                    }
                }
            })
            getData()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusMessage( receiveCouponModel: ReceiveCouponModel) {
        // Resetting the page makes the next response replace the adapter contents instead of
        // appending to them.
        pageIndex = 1
        getData()
    }

    /**
     * The response data is cast to CouponEntity, and only its list is kept, along with the msg and
     * state it carried, so getData handles a plain list.
     */
    private fun getDataTransformation(): Flowable<BaseResponse<List<CouponEntity.ListBean>>> {
        val map = ArrayMap<String, Any>()
        map["accessToken"] = getContext()?.getAccessToken()
        map["pageSize"] = 10
        map["pageNo"] = pageIndex
        map["status"] = 1
        return HttpRequest.request(HttpApiService::class.java)
                .voucherList(map).map { baseResponse ->
                    BaseResponse<List<CouponEntity.ListBean>>()
                            .apply {
                                msg = baseResponse.msg
                                state = baseResponse.state
                                data = (baseResponse.data as CouponEntity).list
                            }
                }
    }
    fun getData(){
        // Set before subscribing and cleared in doFinally after success, error or disposal, so the
        // scroll listener cannot overlap requests.
        isLoading = true
        getDataTransformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally { isLoading = false }
                .subscribe({
                    if (it.state == 0) {
                        it.data?.let {
                            if (pageIndex == 1){
                                couponStateAdapter.clearAndAddAllData(it, true)
                                if(it.size==0){
                                    mViewBinding.rvNotUsed.visibility=View.GONE
                                    mViewBinding.tvNotData.visibility=View.VISIBLE
                                } else {
                                    mViewBinding.rvNotUsed.visibility=View.VISIBLE
                                    mViewBinding.tvNotData.visibility=View.GONE
                                }
                            }else{
                                couponStateAdapter.addAllData(it,true)
                            }
                            // The threshold 10 matches the pageSize sent in the request: 10 items
                            // move to the next page, fewer end paging.
                            isLoadMore = if (it.size >= 10) {
                                pageIndex += 1
                                true
                            } else {
                                false
                            }
                        }
                    }
                }, {
                    // On failure the error is only logged, and the list and paging state stay
                    // unchanged.
                    LogUtil.e("未使用",it.localizedMessage)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
