/*
 * Shows the user's coin count and lets them choose one of two coin amounts, then sends an exchange
 * request for that amount. Tapping either option layout sets the left flag and recolors both
 * through onTableChange, and the exchange button reads the flag to pick 2000 or 3000. A successful
 * response posts ExchangeGoldCoinsSuccess and closes the dialog.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zennonor.lisha.R
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.entity.ExchangeGoldCoinsSuccess
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ExchangeBalanceDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(currentBalance: Int): ExchangeBalanceDialogFragment {
            val args = Bundle()
            args.putInt("currentBalance", currentBalance)
            val fragment = ExchangeBalanceDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Falls back to 0 when the argument is missing; it is used only for the label and is never
     * compared with the chosen amount.
     */
    var currentBalance: Int = 0
    /**
     * Holds the inflated root so onTableChange can find the option layouts. It is assigned before
     * any click listener is attached, so a tap never finds it uninitialized.
     */
    lateinit var itemView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.popu_exchange_balance, container)
        itemView = contentView
        arguments?.let {
            if (it.containsKey("currentBalance"))
                currentBalance = it.getInt("currentBalance", 0)
        }
        contentView.findViewById<TextView>(R.id.tvMyBalance).text = "我的金币数:$currentBalance"
        contentView.findViewById<ImageView>(R.id.ivCloseDialog).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tvExchange).setOnClickListener {
            // For example, with the left option selected the request carries coinCount 2000; after
            // a tap on the right option it carries 3000.
            exchangeBalance(if (left) 2000 else 3000)
        }
        contentView.findViewById<LinearLayout>(R.id.layoutLeftBalance).setOnClickListener {
            left = true
            onTableChange()
        }
        contentView.findViewById<LinearLayout>(R.id.layoutRightBalance).setOnClickListener {
            left = false
            onTableChange()
        }
        return contentView
    }

    /**
     * The selected option gets the ffe1e1 shape and the other gets the cfcfcf outline, so after
     * any tap exactly one of them is highlighted.
     */
    private fun onTableChange() {
        if (left) {
            itemView.findViewById<LinearLayout>(R.id.layoutLeftBalance).setBackgroundResource(R.drawable.shape_exchange_balance_ffe1e1)
            itemView.findViewById<LinearLayout>(R.id.layoutRightBalance).setBackgroundResource(R.drawable.shape_line_cfcfcf)
        } else {
            itemView.findViewById<LinearLayout>(R.id.layoutLeftBalance).setBackgroundResource(R.drawable.shape_line_cfcfcf)
            itemView.findViewById<LinearLayout>(R.id.layoutRightBalance).setBackgroundResource(R.drawable.shape_exchange_balance_ffe1e1)
        }
    }

    /**
     * Starts true, so exchanging without tapping an option sends 2000 coins. onTableChange is not
     * called at creation, so nothing here sets the first highlight.
     */
    var left = true
    private fun exchangeBalance(coinNum: Int) {
        //参构建
        val params: ArrayMap<String, Any?> = ArrayMap()
        // With no context, as after detaching, the token is null.
        params["accessToken"] = context?.getAccessToken()
        params["coinCount"] = coinNum
        //请求
        HttpRequest.request(HttpApiService::class.java).exchangeBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only success dismisses. After a server rejection the dialog stays open for
                    // another try. A network error shows a toast and also leaves it open.
                    if (it.state == 0) {
                        //兑换成功
                        context.toast("兑换成功")
                        //通知金币兑换成功
                        EventBus.getDefault().post(ExchangeGoldCoinsSuccess())
                        dismiss()
                    } else {
                        context.toast(it.msg)
                    }
                }, {
                    context.toast("兑换失败")
                })
    }

    /**
     * Same window setup as the bind dialog: full width and non-cancelable, so only the close icon
     * or a successful exchange dismisses it.
     */
    override fun onStart() {
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = layoutParams
        this.isCancelable = false
        super.onStart()
    }
}
