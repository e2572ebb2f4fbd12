/*
 * Shows the details of one coupon, whose string id arrives as an intent extra, and lets the user
 * claim or share it. newInstance stores the id under ReceiveCouponID and starts the activity, and
 * onCreate reads it back and calls getData. getData sends two requests with the same parameters:
 * couponDetail fills the header and the claim button, and relatedProduct fills the list. The
 * loaded detail is kept in productsBean, which the share button reads, so sharing does nothing
 * until the detail has loaded. Claiming needs a login, and a successful claim disables the button
 * and opens a dialog carrying the returned voucherId.
 */
package com.zennonor.lisha.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.islogin
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityReceiveCouponBinding
import com.zennonor.lisha.entity.AddressEntity
import com.zennonor.lisha.entity.CouponReceiveEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.ui.coupon.adapter.CouponReceiveAdapter
import com.zennonor.lisha.ui.login.LoginActivity
import com.zennonor.lisha.utils.GlideUtil
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.widget.dialog.ReceiveCouponDialogFragment
import com.zennonor.lisha.widget.dialog.WxShareDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 领取优惠券
 */
class ReceiveCouponActivity : CommonActivity<ActivityReceiveCouponBinding>() {

    lateinit var wxShareDialog: WxShareDialog
    /**
     * Id taken from the intent; getData and receiveCoupon both depend on it, and receiveCoupon
     * returns early when it is null or empty.
     */
    var couponId: String? = null
    lateinit var couponReceiveAdapter: CouponReceiveAdapter
    /**
     * Null until couponDetail succeeds with data, which keeps the share button inert before then.
     */
    var productsBean: CouponReceiveEntity? = null
    /**
     * A new instance is created on each successful claim.
     */
    lateinit var receiveCouponDialogFragment: ReceiveCouponDialogFragment



    override fun getViewBind(): ActivityReceiveCouponBinding {
        return ActivityReceiveCouponBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        couponReceiveAdapter = CouponReceiveAdapter()
        mViewBinding.recommendProject.layoutManager = LinearLayoutManager(this)
        mViewBinding.recommendProject.adapter = couponReceiveAdapter

        mViewBinding.receiveCouponTitleBar.tvTitleBarTitle.text = "领取优惠券"
        mViewBinding.receiveCouponTitleBar.ivTitleBarBack.setOnClickListener{
            finish()
        }

        mViewBinding.receiveCouponTitleBar.ivTitleBarRight.visibility = View.VISIBLE
        mViewBinding.receiveCouponTitleBar.ivTitleBarRight.setOnClickListener{
            // The share dialog is rebuilt on every tap from the current coupon: its name, its
            // description, a link made of UrlBase.H5_COUPON followed by the coupon id, and its
            // image URL.
            productsBean?.let {
                wxShareDialog = WxShareDialog.newInstance(
                        it.name,
                        it.description,
                        UrlBase.H5_COUPON + it.id.toString(),
                    UrlBase.getImageUrl(it.image))

                if (wxShareDialog != null) {
                    if (!wxShareDialog.isAdded) {
                        wxShareDialog.show(supportFragmentManager, "wxShareDialog")
                    }
                }

            }
        }


        // A guest is sent to LoginActivity instead of claiming; receiveCoupon repeats the login
        // check on its own.
        mViewBinding.tvReceive.setOnClickListener {
            if(islogin(this)){
                receiveCoupon()
            }else{
                mContext?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }


        val intent = intent
        // When the extra is missing or empty, no request is sent and the screen keeps its layout
        // defaults.
        if (intent.hasExtra(ReceiveCouponID)) {
            couponId = intent.getStringExtra(ReceiveCouponID)
            if (TextUtils.isEmpty(couponId)) {
                return
            }
            getData(couponId)
        }
    }

    fun getData(couponId: String?){

        // The city is read from MMKV under "CITY_ADDRESS"; when none is stored, neither request is
        // sent.
        val cityAddress = MMKVTools.getInstance().getObject("CITY_ADDRESS", AddressEntity::class.java)

        if(cityAddress == null){
            return
        }

        val params = ArrayMap<String, Any?>()
        // The token is only added when logged in, so guests can still load the details; the same
        // map is passed to both requests.
        if(islogin(this)){
            params["accessToken"] = mContext?.let { getAccessToken(it) }
        }
        params["id"] = couponId
        params["cityName"] = cityAddress.cityName
        HttpRequest.request(HttpApiService::class.java).couponDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    // A non-zero state or null data leaves the screen unchanged, and only a
                    // network error shows a toast.
                    if(it.state == 0){
                        val data = it.data
                            if (data != null) {
                                productsBean = data
                                mViewBinding.tvCouponTitle.text = productsBean!!.name //标题
                                mViewBinding.tvtermValidity.text = "有效期：${productsBean!!.validityTime}"
                                mViewBinding.tvCouponType.text = productsBean!!.couponTypeText //优惠券类型
                                GlideUtil.getInstance().loadImage(mViewBinding.ivCoverImg, UrlBase.getImageUrl(productsBean!!.image))

                                // Type 1 shows the threshold and amount texts; type 2 appends a
                                // suffix to the amount and removes tvSymbol with GONE; type 3
                                // shows fixed threshold text and hides tvSymbol and tvMoney with
                                // INVISIBLE, which keeps their space. Any other type leaves these
                                // views as they were.
                                when(productsBean!!.couponType){
                                    1 -> {
                                        mViewBinding.tvMenKan.text = productsBean!!.amountLimitStr
                                        mViewBinding.tvMoney.text = productsBean!!.amountStr
                                    }
                                    2 -> {
                                        mViewBinding.tvSymbol.visibility = View.GONE
                                        mViewBinding.tvMoney.text = "${productsBean!!.amountStr}折"
                                        mViewBinding.tvMenKan.text = productsBean!!.amountLimitStr
                                    }
                                    3 -> {
                                        mViewBinding.tvMenKan.text = "无门槛"
                                        mViewBinding.tvSymbol.visibility = View.INVISIBLE
                                        mViewBinding.tvMoney.visibility = View.INVISIBLE
                                    }
                                }
                                // receiveFlag 1 enables the button with the claim label; any other
                                // value disables it and shows the server's message as its text
                                // instead.
                                if(productsBean!!.receiveFlag == 1){
                                    mViewBinding.tvReceive.setEnabled(true);
                                }else{
                                    mViewBinding.tvReceive.setEnabled(false);
                                }
                                mViewBinding.tvUseRole.text = productsBean!!.description
                                if(productsBean!!.receiveFlag == 1){
                                    mViewBinding.tvReceive.text = "领取优惠券"
                                }else{
                                    mViewBinding.tvReceive.text = productsBean!!.message
                                }
                            }
                    }
                },{
                    toast(mContext, "加载失败，请稍后重试")
                })

        // Sent right after couponDetail without waiting for it, so the two responses can arrive in
        // either order; each one updates only its own views.
        HttpRequest.request(HttpApiService::class.java).relatedProduct(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe({
                    if(it.state == 0){
                        // The look-more text is shown only when at least one related product came
                        // back.
                        mViewBinding.tvLookMore.visibility = if (it.data!!.size > 0) View.VISIBLE else View.GONE

                        // The rows are replaced instead of appended, then the whole list is
                        // redrawn.
                        couponReceiveAdapter.clearAndAddAllData(it.data!!)
                        couponReceiveAdapter.notifyDataSetChanged()
                    }
                },{

                })
    }


    private fun receiveCoupon(){
        if(TextUtils.isEmpty(couponId)){
            return
        }
        // If the login has lapsed since the tap, this opens LoginActivity instead of sending the
        // claim.
        if(!islogin(this)){
            val intent = Intent()
            intent.setClass(this, LoginActivity::class.java)
            startActivity(intent)
        }else{
            val params = ArrayMap<String, Any?>()
                params["accessToken"] = mContext?.let { getAccessToken(it) }
                params["id"] = couponId

            HttpRequest.request(HttpApiService::class.java).saveCoupon(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe({
                        if(it.state == 0){
                            receiveCouponDialogFragment = ReceiveCouponDialogFragment()
                            // The button is disabled and relabelled locally, without reloading the
                            // detail, so a second claim cannot be sent from this screen.
                            mViewBinding.tvReceive.isEnabled = false
                            mViewBinding.tvReceive.text = "您已领取"

                            var bdl = Bundle()
                            // The dialog receives the new voucherId under "couponId", the key it reads.
                            bdl.putInt("couponId",it.data!!.voucherId)
                            receiveCouponDialogFragment.arguments = bdl

                            if (!receiveCouponDialogFragment.isAdded) {
                                receiveCouponDialogFragment.show(supportFragmentManager, "receiveCouponDialogFragment")
                            }

                        }else{
                            // A non-zero state shows the server's msg. Network errors show a
                            // generic message.
                            toast(mContext, it.msg)
                        }
                    },{
                        toast(mContext, "领取失败，请稍后重试")
                    })
        }
    }


    companion object {

        /**
         * Intent extra key shared by newInstance, which writes it, and onCreate, which reads it.
         */
        const val ReceiveCouponID = "ReceiveCouponID"

        /**
         * Starts the activity directly instead of returning an instance; the id is passed as a
         * string and read back with getStringExtra.
         */
        fun newInstance(couponId:String,context: Context) {
            val intent = Intent()
            intent.putExtra(ReceiveCouponID,couponId)
            intent.setClass(context, ReceiveCouponActivity::class.java)
            context.startActivity(intent)
        }
    }
}
