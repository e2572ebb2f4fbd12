/*
 * Shows coupon pages in a ViewPager in one of two modes chosen by intent extras. In the default
 * mode the search bar, tabs and swiping are available and the user can exchange a coupon code. Pay
 * mode also needs a store id and a product id; it hides those controls and hands the ids to the
 * pages. In pay mode the selected coupon reaches this activity through EventBus events rather than
 * from the adapter, and the back key returns it to the caller as the activity result. A successful
 * exchange posts ReceiveCouponModel so other subscribers can refresh.
 */
package com.zennonor.lisha.ui.coupon

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.KeyEvent
import android.view.View
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityCouponBinding
import com.zennonor.lisha.entity.CouponEntity
import com.zennonor.lisha.entity.RemoveChoiceCoupon
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.coupon.adapter.CouponAdapter
import com.zennonor.lisha.ui.coupon.model.ReceiveCouponModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponActivity : CommonActivity<ActivityCouponBinding>() {
    /**
     * Current selection; set by getChoiceCoupon, cleared to null by removeChoiceCoupon, and
     * returned on back in pay mode.
     */
    var choseCoupon: CouponEntity.ListBean? = null
    var couponISPay = false
    /**
     * -1 means the extra was not supplied; storeId and productId keep -1 outside pay mode and are
     * passed to the adapter as such.
     */
    var storeId = -1
    var productId = -1


    lateinit var couponAdapter: CouponAdapter

    override fun getViewBind(): ActivityCouponBinding {
        return ActivityCouponBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册EventBus
        val eventBus = EventBus.getDefault()
        // Checking first avoids EventBus throwing when the same subscriber is registered twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
        val viewBinding = mViewBinding
        val intent = intent
        val hasExtra = intent.hasExtra(Coupon_IS_PAY_TAG)
        if (hasExtra) {
            couponISPay = intent.getBooleanExtra(Coupon_IS_PAY_TAG, false)
            if (couponISPay){
                 storeId = intent.getIntExtra(Coupon_STORE_ID_TAG, -1)
                 productId = intent.getIntExtra(Coupon_PRODUCT_ID_TAG, -1)
                // In pay mode with either id missing, onCreate stops here, so no adapter, tab
                // setup or exchange listener is attached and couponAdapter stays uninitialised.
                if (storeId == -1 || productId == -1){
                    return
                }
            }
        }
        viewBinding.layoutSearch.visibility = if (couponISPay) View.GONE else View.VISIBLE
        viewBinding.tabLayout.visibility = if (couponISPay) View.GONE else View.VISIBLE
        couponAdapter = CouponAdapter(supportFragmentManager, 1, couponISPay, storeId, productId)
        viewBinding.viewPager.adapter = couponAdapter
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewBinding.viewPager.offscreenPageLimit = 2
        // Gets false in pay mode, matching the hidden tabs.
        viewBinding.viewPager.setIsCanScroll(!couponISPay)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        viewBinding.tvExchange.setOnClickListener { exchangeCoupon() }
    }

    private fun exchangeCoupon(){
        val s = mViewBinding.etCouponCode.text.toString()
        // Only a fully empty field is rejected; text made only of spaces passes and is sent as an
        // empty code after trim.
        if (TextUtils.isEmpty(s)){
            toast(mContext,"券码为空")
            return
        }
        val map = ArrayMap<String, Any?>()
        // The token is null when there is no context.
        map["accessToken"] = mContext?.let { getAccessToken(it) }
        map["voucherNo"] = s.trim()
        HttpRequest.request(HttpApiService::class.java)
            .exchangeCoupon(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                // State 0 means success. On success, ReceiveCouponModel is posted so listening
                // pages can reload. Request errors show a failure toast.
                if (it.state!=0){
                    toast(mContext,it.msg)
                }else{
                    //更新数据
                    EventBus.getDefault().post(ReceiveCouponModel())
                    toast(mContext,"兑换成功")
                }
            },{
                // Network or parsing failures land here with a generic message, while server-side
                // rejections show the server's msg instead.
                toast(mContext,"兑换失败")
            })
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Handled on key release, so the event is consumed here and finish runs once.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP) {
            // 返回键逻辑
            if (couponISPay){
                val intent =Intent()
                // choseCoupon may be null, so when nothing was picked the caller gets a null extra
                // with the same result code.
                intent.putExtra(Coupon_ResultCode_TAG, choseCoupon as Serializable?)
                setResult(Coupon_ResultCode, intent)
            }
            finish()
            true
        } else super.onKeyUp(keyCode, event)
    }


    /**
     * Events are delivered on the main thread, so choseCoupon is only written on the same thread
     * that reads it on back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChoiceCoupon(data: CouponEntity.ListBean){
        choseCoupon = data
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removeChoiceCoupon(data: RemoveChoiceCoupon){
        choseCoupon = null
    }

    override fun onDestroy() {
        super.onDestroy()
        //EventBus注销
        val eventBus = EventBus.getDefault()
        // Unregistering here stops events from reaching a destroyed activity.
        eventBus.unregister(this)
    }

    companion object {
        const val Coupon_IS_PAY_TAG: String = "Coupon_Type_TAG"
        const val Coupon_STORE_ID_TAG: String = "Coupon_STORE_ID_TAG"
        const val Coupon_PRODUCT_ID_TAG: String = "Coupon_PRODUCT_ID_TAG"

        const val Coupon_ResultCode_TAG: String = "Coupon_ResultCode_TAG"
        /**
         * Result code passed to setResult together with the Coupon_ResultCode_TAG extra.
         */
        const val Coupon_ResultCode = 1001
    }
}
