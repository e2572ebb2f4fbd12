/*
 * Shows the user's balance with an income/expenditure pager and a withdrawal button whose state
 * comes from a server query. The balance arrives as a MyBalanceEntity.DataBean EventBus event,
 * which is cached in currentBalance and triggers balanceWithdrawalStatus. A
 * BalanceRequestIngEntity event re-runs the same query after a withdrawal request. The query
 * result sets the button's text, enabled state and click handler. Withdrawal opens
 * WithdrawalActivity only when the stored WeChat bind state is true; otherwise the bind dialog is
 * shown.
 */
package com.zennonor.lisha.ui.personal

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivityBalanceBinding
import com.zennonor.lisha.entity.BalanceRequestIngEntity
import com.zennonor.lisha.entity.BindWxSuccessModel
import com.zennonor.lisha.entity.MyBalanceEntity
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.ui.coupon.adapter.IncomeOrExpenditureAdapter
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.utils.AppManager
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.widget.dialog.BindingWeChatDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BalanceActivity : CommonActivity<ActivityBalanceBinding>() {
    lateinit var incomeOrExpenditureAdapter: IncomeOrExpenditureAdapter
    var bindWeChatDialogFragment: BindingWeChatDialogFragment? = null
    /**
     * Holds the last non-null balance received from EventBus. It is null until the first event,
     * and while it is null the status query leaves the views unchanged.
     */
    private var currentBalance:MyBalanceEntity.DataBean?=null

    override fun getViewBind() = ActivityBalanceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per activity instance. goToWithdrawal reuses it and skips show while it is
        // already added, so repeated taps do not stack dialogs.
        bindWeChatDialogFragment = BindingWeChatDialogFragment.newInstance(false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewBinding.memberTitleBar.tvTitleBarTitle.text = "余额"
        mViewBinding.memberTitleBar.ivTitleBarBack.setOnClickListener {
            onBackPressed()
        }

        incomeOrExpenditureAdapter = IncomeOrExpenditureAdapter(supportFragmentManager,1)
        mViewBinding.viewPager.adapter = incomeOrExpenditureAdapter
        mViewBinding.tvWithdrawal.setOnClickListener {

            goToWithdrawal()

        }

        mViewBinding.tvIncome.setOnClickListener {
            // Tab taps only move the pager, and the colours change through onPageSelected. Index 0
            // is income and index 1 is expenditure.
            mViewBinding.viewPager.currentItem = 0
        }
        mViewBinding.tvExpenditure.setOnClickListener {
            mViewBinding.viewPager.currentItem = 1
        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onTabChange(position)
            }

        })

    }

    /**
     * tab 切换
     */
    fun onTabChange(position: Int) {
        // Index 0 highlights income and greys out expenditure; any other index does the reverse.
        mViewBinding.tvIncome.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (position == 0) R.color.colorFF3B3C else R.color.colorA09393
            )
        )
        mViewBinding.tvExpenditure.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (position == 0) R.color.colorA09393 else R.color.colorFF3B3C
            )
        )
    }

    fun goToWithdrawal() {
        //已经绑定
        if (MMKVTools.getInstance().wxBindState) {
            val intent = Intent().apply {
                setClass(
                    mContext, WithdrawalActivity::class.java

                )
                putExtra("TotalAmount", currentBalance)

            }

            startActivity(intent)
        } else {
            if (null != bindWeChatDialogFragment && !bindWeChatDialogFragment!!.isAdded) {
                bindWeChatDialogFragment?.show(supportFragmentManager, "BindWeChatDialogFragment")
            }
        }

    }

    //提交请求以后，刷新状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestBalanceState(balanceRequestIngEntity: BalanceRequestIngEntity) {

        balanceWithdrawalStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBalanceEvent(data: MyBalanceEntity.DataBean?) {
        // A null event is ignored, so currentBalance keeps its previous value and no query is
        // sent.
        data?.let {
            currentBalance = data
            balanceWithdrawalStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxBindState(state: BindWxSuccessModel) {
        if (state.isWxBindState) {
            mContext.toast("绑定成功")
        }
    }

    //余额提现状态查询
    private fun balanceWithdrawalStatus() {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where the views are updated.
        HttpRequest.request(HttpApiService::class.java).balanceWithdrawalStatus(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                val btnWithdrawal = mViewBinding.tvWithdrawal
                // Views change only when the response state is 0 and a balance is cached; any
                // other state leaves the screen as it was.
                if (it.state == 0 && currentBalance!=null) {
                    mViewBinding.tvBalance.text = currentBalance!!.balance.toString()
                    mViewBinding.tvWithdrawRule.text = currentBalance!!.withdrawRule
                    if (it.data!!.status == 0 && null != currentBalance) {
                        // compareTo returns 1 only when the balance is strictly above 20. For
                        // example, 20.01 enables the button, while 20 or 19.5 shows 余额不足.
                        val re = BigDecimal(currentBalance!!.balance).compareTo(BigDecimal("20"))
                        if (re==1) {
                            btnWithdrawal.text = "提现"
                            btnWithdrawal.isEnabled = true
                            // This replaces the listener set in onCreate; a tap still goes
                            // through the WeChat-bind check in goToWithdrawal.
                            btnWithdrawal.setOnClickListener {
                                goToWithdrawal()

                            }
                        } else {
                            btnWithdrawal.text = "余额不足"
                            btnWithdrawal.isEnabled = false
                        }

                    } else {
                        // Any non-zero status shows the server's statusText and disables the
                        // button.
                        btnWithdrawal.text = it.data.statusText
                        btnWithdrawal.isEnabled = false
                    }
                }
            }, {
                // On a network or parsing error the code only shows a toast, and the button keeps
                // its previous text and state.
                mContext.toast("提现状态查询失败")
            })

    }


    override fun onBackPressed() {
        // When MainActivity is not in AppManager's stack, back opens it through toMainAct and
        // closes this screen instead of using the default back behaviour.
        if (!AppManager.getInstance().hasActivity(MainActivity::class.java)) {
            AppManager.getInstance().toMainAct(mContext)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
