/*
 * Shows a confirmation dialog for exchanging gold coins for a coupon, built from a
 * RedeemCouponsEntity.DataBean stored in the fragment arguments by newInstance. onCreateView reads
 * that entry back, fills the coupon text views and wires the buttons; the OK button sends a
 * goldExchangeCoupon request through HttpApiService. The request runs on the io scheduler and its
 * result is handled on the main thread. The dialog closes only on cancel or on a response with
 * state 0. onStart stretches the window to full width and makes it non-cancelable.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennonor.lisha.R
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.entity.RedeemCouponsEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExchangeCouponDialogFragment : DialogFragment() {
    companion object {
        private const val CouponTAG = "CouponTAG"

        /**
         * Stores the entry as a Serializable under CouponTAG so that onCreateView can read it back
         * from the arguments.
         */
        fun newInstance(redeemCouponsEntity: RedeemCouponsEntity.DataBean): ExchangeCouponDialogFragment {
            val fragment = ExchangeCouponDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(CouponTAG, redeemCouponsEntity)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var redeemCouponsEntity: RedeemCouponsEntity.DataBean? =null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If no entry was passed, the fields stay unfilled, Cancel gets no listener and OK sends
        // nothing.
        if (arguments != null && arguments?.get(CouponTAG) != null) {
            redeemCouponsEntity = arguments?.getSerializable(CouponTAG) as RedeemCouponsEntity.DataBean
        }
        val view = inflater.inflate(R.layout.dialog_exchange_coupon, container)
        redeemCouponsEntity?.let {
            view.findViewById<TextView>(R.id.tvCouponTitle).text=it.name
            view.findViewById<TextView>(R.id.termValidity).text="有效期："+it.validityTime
            view.findViewById<TextView>(R.id.tvCouponType).text=it.amountLimitStr
            view.findViewById<TextView>(R.id.tvGold).text=it.goldCoins.toString()
            // toInt drops any fraction, so an amount of 9.9 would show as ¥9.
            view.findViewById<TextView>(R.id.tvCouponMonery).text="¥"+it.amount.toInt()
            val tvCouponType1=view.findViewById<TextView>(R.id.tvCouponType1)
            // Only types 1, 2 and 3 get a label; any other value keeps whatever text the layout
            // sets.
            when(it.couponType){
                1 -> { tvCouponType1.text = "立减券" }
                2 -> { tvCouponType1.text = "打折券" }
                3 -> { tvCouponType1.text ="兑换券"}
            }
            view.findViewById<View>(R.id.tvCouponType1)
            // Cancel is wired only inside this block, so it has no listener when the entry is
            // missing.
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        }
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            redeemCouponsEntity?.let {
                goldExchangeCoupon(it.id,it.couponId)
            }
        }
        return view
    }

    override fun onStart() {
        // A width of -1 is MATCH_PARENT. With isCancelable false, back presses and outside touches
        // no longer close the dialog, so the buttons are the only way out.
        val windowParams = dialog!!.window!!.attributes
        windowParams.width = -1
        dialog!!.window!!.attributes = windowParams
        isCancelable = false
        super.onStart()
    }

    /**
     * 兑换券
     */
    private fun goldExchangeCoupon(id:Int,couponId:Int) {
        // The request sends the access token from the context together with the entry's id and
        // couponId.
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = context?.getAccessToken()
        params["id"] =id
        params["couponId"] = couponId

        HttpRequest.request(HttpApiService::class.java)
            .goldExchangeCoupon(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // State 0 counts as success and closes the dialog. Any other state only shows the
                // server message, leaving the dialog open so the user can try again.
                if (it.state == 0) {
                    context.toast(it.msg)
                    dismiss()
                }else{
                    context.toast(it.msg)
                }
            }, {
                // A network or parsing error shows a fixed retry message and keeps the dialog
                // open.
                context.toast("兑换失败，请稍后重试")

            })
    }
}
