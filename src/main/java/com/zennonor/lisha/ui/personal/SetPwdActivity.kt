/*
 * Lets a user set a new password by typing it twice, with a clear icon beside each field that
 * tracks whether the field holds text. The title bar's next action calls commitSetPwd. That method
 * runs its checks in order, toasts and returns on the first failure, and otherwise sends the
 * access token with an uppercase MD5 of the password through setPassword. The network work runs on
 * the io scheduler and the result is handled on the main thread: state 0 closes the screen, while
 * other states show the server message.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.common.getAccessToken
import com.zennonor.lisha.common.toast
import com.zennonor.lisha.databinding.ActivitySetpwdBinding
import com.zennonor.lisha.net.HttpApiService
import com.zennonor.lisha.net.HttpRequest
import com.zennonor.lisha.utils.CipherUtil
import com.zennonor.lisha.utils.StringUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * 设置密码
 */
class SetPwdActivity : CommonActivity<ActivitySetpwdBinding>() {

    override fun getViewBind(): ActivitySetpwdBinding = ActivitySetpwdBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mViewBinding) {
            titleBarSetPwd.tvTitleBarTitle.setText("设置密码")
            titleBarSetPwd.ivTitleBarBack.setOnClickListener { finish() }
            // The next button is made visible here because it acts as this screen's submit button.
            titleBarSetPwd.tvTitleBarNext.setVisibility(View.VISIBLE)
            titleBarSetPwd.tvTitleBarNext.setOnClickListener { commitSetPwd() }

            etNewPwd.addTextChangedListener(EditTextWatcher(ivCancelNewPwd))
            ivCancelNewPwd.setOnClickListener { etNewPwd.setText("") }
            etOkPwd.addTextChangedListener(EditTextWatcher(ivCancelOkPwd))
            ivCancelOkPwd.setOnClickListener { etOkPwd.setText("") }
        }

    }


    fun commitSetPwd() {
        val newPwd = mViewBinding.etNewPwd.text.toString()
        val okPwd = mViewBinding.etOkPwd.text.toString()
        if(TextUtils.isEmpty(newPwd)) {
            toast(mContext, "新密码不能为空")
            return
        }

        if(TextUtils.isEmpty(okPwd)) {
            toast(mContext, "确认密码不能为空")
            return
        }

        // Because the two fields must match exactly, the later length and format checks only need
        // to look at okPwd.
        if(newPwd != okPwd) {
            toast(mContext, "确认密码与新密码不一致")
            return
        }

        // For example, "abc12345" has 8 characters and passes, while "abc1234" has 7 and is
        // rejected.
        if(okPwd.length < 8){
            toast(mContext, "密码长度不能小于8")
            return
        }

        if(!StringUtils.isLetterDigit(okPwd)) {
            toast(mContext, "密码格式不正确")
            return
        }

        val params = ArrayMap<String, Any?>()
        // If mContext is null, the run block is skipped and the key is stored with a null value.
        params["accessToken"] = mContext?.run { getAccessToken(mContext) }
        // Only the uppercase hex digest is sent, and uppercasing turns digest letters a–f into
        // A–F.
        params["password"] = CipherUtil.md5Encryption(okPwd).toUpperCase(Locale.getDefault())

        // bindToLifecycle ties the subscription to this activity, so the callbacks stop once its
        // lifecycle ends.
        HttpRequest.request(HttpApiService::class.java)
            .setPassword(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                { response ->
                    if(response.getState() == 0){
                        toast(mContext, "设置成功")
                        finish()
                    }else{
                        toast(mContext, response.getMsg())
                    }
                }
            ) { e ->
                // 失败时
                toast(mContext, "设置失败，请检查网络后重试")
            }
    }


    /**
     * Shared by both password fields, this watcher keeps its clear icon visible only while the
     * field has text.
     */
    class EditTextWatcher(private val cancelImg:ImageView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // After a clear icon sets the text to "", the length is 0 and the icon switches to
            // GONE.
            cancelImg.visibility = if(s!!.length>0) View.VISIBLE else View.GONE
        }
    }
}
