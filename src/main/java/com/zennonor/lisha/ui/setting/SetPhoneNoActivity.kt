/*
 * Lets the user change the account's phone number: a number passed in the launching intent is
 * prefilled, a verification code is requested for the entered number, and the number and code are
 * then submitted together. Both requests send an ArrayMap with the access token, run on the io
 * scheduler, deliver on the main thread and are bound to the activity lifecycle. A successful
 * replacement updates the cached user, closes the screen and posts an EventBus event.
 */
package com.zennonor.lisha.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivitySetPhonenumBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.utils.StringUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import java.util.concurrent.TimeUnit

class SetPhoneNoActivity : CommonActivity<ActivitySetPhonenumBinding>() {
    companion object {
        /**
         * Intent extra key; when present, its string value is placed in the phone field on open.
         */
        const val PhoneNoTag = "PhoneNoTag"
    }

    override fun getViewBind(): ActivitySetPhonenumBinding {
        return ActivitySetPhonenumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.apply {
            if (intent != null && intent.hasExtra(PhoneNoTag)) {
                etPhoneNum.setText(intent.getStringExtra(PhoneNoTag))
            }

            titleBarSetPhoneNum.apply {
                ivTitleBarBack.setOnClickListener { finish() }
                tvTitleBarTitle.text = "设置手机号"

                tvTitleBarNext.visibility = View.VISIBLE
                tvTitleBarNext.setOnClickListener { setUserPhoneNo(mViewBinding) }
            }

            // The countdown starts before the send result is known, so the button stays disabled
            // even if sending fails.
            tvVerificationCode.setOnClickListener {

                val mobile = etPhoneNum.text.toString()
                if (StringUtils.isPhone(mobile)) {
                    startTime()
                    sendVerifyCode(mobile)
                } else {
                    mContext.toast("手机号码格式不正确")
                }
            }
        }
    }

    /**
     * A response state of 0 counts as sent, any other state shows the server's message, and a
     * transport error shows a generic failure toast.
     */
    fun sendVerifyCode(mobile: String) {
        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        params["mobile"] = mobile

        HttpRequest.request(HttpApiService::class.java)
            .sendVerifyCode(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                if (it.state == 0)
                    mContext.toast("发送成功")
                else
                    mContext.toast(it.msg)
            }) { mContext.toast("发送失败") }
    }

    fun startTime() {
        var time: Long = 59

        // Ticks 0, 1, ... each second starting at once; take(59) stops after 58 and the map turns
        // these into 59 down to 1.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
            .onBackpressureBuffer()
            .take(time)//循环总次数控制
            .map { aLong -> time - aLong }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: org.reactivestreams.Subscription?) {
                    // Demand is unbounded so every tick arrives; the button is disabled before the
                    // first value, blocking a second countdown.
                    s?.request(Long.MAX_VALUE)

                    mViewBinding.tvVerificationCode.isEnabled = false
                }

                override fun onNext(t: Long?) {
                    mViewBinding.tvVerificationCode.text = t.toString() + "s后重发"
                }

                override fun onError(t: Throwable?) {
                    TODO("Not yet implemented")
                }

                // Runs after the 1s tick, restoring the label and re-enabling the button.
                override fun onComplete() {
                    mViewBinding.tvVerificationCode.text = "点击重发"

                    mViewBinding.tvVerificationCode.isEnabled = true
                }

            })
    }

    /**
     * Checks the number format first, then that a code was entered, returning after a toast on the
     * first failure.
     */
    private fun setUserPhoneNo(vb: ActivitySetPhonenumBinding) {
        val phoneNum = vb.etPhoneNum.text.toString()
        val verifyCode = vb.etVerificationCode.text.toString()
        if (!StringUtils.isPhone(phoneNum)) {
            mContext.toast("手机号码格式不正确")
            return
        } else if (TextUtils.isEmpty(verifyCode)) {
            mContext.toast("验证码不能为空")
            return
        }

        val params = ArrayMap<String, Any?>()
        params["accessToken"] = mContext?.getAccessToken()
        params["mobile"] = phoneNum
        params["code"] = verifyCode

        HttpRequest.request(HttpApiService::class.java)
            .replaceMobile(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({
                if (it.state == 0) {
                    // If a user is cached, its record gets the new number so later reads see it;
                    // otherwise nothing is written.
                    MMKVTools.getInstance().userInfo?.let { user -> user.mobile = phoneNum; MMKVTools.getInstance().putUserInfo(user) }
                    finish()

                    mContext.toast("更换成功")

                    // Posts an event with code 1228 for subscribers elsewhere; finish() was
                    // already called but the post still runs.
                    EventBus.getDefault().post(
                        EventBusModel(
                            null, 1228, null
                        )
                    )
                } else {
                    mContext.toast(it.msg)
                }

            }) { mContext.toast("更换失败") }
    }
}
