/*
 * The withdrawal screen shows the balance passed in through the TotalAmount extra, and when the
 * title bar's next button is tapped it checks the typed amount and real name before submitting
 * them. A successful reply (state 0) posts a BalanceRequestIngEntity on EventBus and closes the
 * screen. State 503 opens a WeChat binding dialog. The server's msg is toasted for every reply.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityMoneryWithdrawalBinding
import com.zennonor.lisha.entity.BalanceRequestIngEntity
import com.zennonor.lisha.entity.MyBalanceEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.utils.LogUtil
import com.zennonor.lisha.widget.dialog.BindingWeChatDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class WithdrawalActivity : CommonActivity<ActivityMoneryWithdrawalBinding>() {

    public companion object {
        /**
         * Extra key under which a caller passes a MyBalanceEntity.DataBean; the cast below assumes
         * that type, so any other Serializable under this key throws ClassCastException.
         */
        const val TotalAmountTAG = "TotalAmount";
    }

    override fun getViewBind(): ActivityMoneryWithdrawalBinding =
        ActivityMoneryWithdrawalBinding.inflate(layoutInflater);

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding.run {
            intent.run {
                if (hasExtra(TotalAmountTAG)) {
                    //总收入
                    getSerializableExtra(TotalAmountTAG)?.run {
                        val dataBean = this as MyBalanceEntity.DataBean
                        tvBalance.text =
                            "余额：" + dataBean.balance

                    }
                }
            }


            titleBarWithdrawalMonery.run {
                tvTitleBarTitle.text = "提现"
                ivTitleBarBack.setOnClickListener { finish() }
                tvTitleBarNext.visibility = View.VISIBLE
                tvTitleBarNext.setOnClickListener {
                    val withdrawalMonery = etMonery.text.toString()
                    val userName = etUserName.text.toString()
                    // Checks run in order (empty amount, empty name, unparsable amount), and each
                    // failure toasts and returns before any request is made.
                    if (TextUtils.isEmpty(withdrawalMonery)) {
                        mContext.toast("输入的金额不能为空")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(userName)) {
                        mContext.toast("输入的真实姓名不能为空")
                        return@setOnClickListener
                    }
                    // Returns null for text that is not a decimal number, such as "abc" or
                    // "1.2.3".
                    val amount = withdrawalMonery.toBigDecimalOrNull()
                    if (amount == null) {
                        mContext.toast("输入的金额格式不正确")
                        return@setOnClickListener
                    }
                    // compareTo ignores scale, so "20" and "20.00" both pass while "19.99" gives
                    // -1 and is rejected with a toast.
                    if (amount.compareTo(BigDecimal("20"),) == -1) {
                        mContext.toast("不支持20元以下的提现， 去打卡挣钱！")
                    } else {
                        // The raw typed string is sent, not the parsed BigDecimal, so "020" goes
                        // to the server as typed.
                        withdrawalBalance(withdrawalMonery, userName);
                    }
                    // Logged for both the too-small and submitted cases, but not after the early
                    // returns above.
                    LogUtil.e("金额:$withdrawalMonery", "真实姓名:${userName}")
                }
            }
        }
    }


    fun withdrawalBalance(money: String, name: String) {
        val param = ArrayMap<String, Any?>();
        param["accessToken"] = mContext?.getAccessToken();
        param["amount"] = money
        param["fullName"] = name;
        HttpRequest.request(HttpApiService::class.java)
            .balanceWithdrawal(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ it ->
                if (it.state == 0) {
                    // Subscribers receive a fresh BalanceRequestIngEntity as the signal; finish
                    // then closes the screen before the toast below is shown.
                    EventBus.getDefault().post(BalanceRequestIngEntity())
                    finish();
                } else if (503 == it.state) {
                    //未绑定微信
                    val newInstance = BindingWeChatDialogFragment.newInstance(false)
                    // The factory result may be null, so the dialog is shown only when an instance
                    // exists and is not already added.
                    newInstance?.run {
                        if (!this.isAdded)
                            this.show(supportFragmentManager, "withdrawalActivity")
                    }
                }


                // Shown for every reply, including success and 503, with the server's msg text.
                mContext.toast(it.msg)

            }, {
                // Reached on request failure, with a fixed retry message in place of a server msg.
                mContext.toast("提现失败，请稍后重试")
            })
    }


}
