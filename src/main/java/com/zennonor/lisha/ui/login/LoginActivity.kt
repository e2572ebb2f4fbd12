/*
 * Phone login screen with two modes chosen by mToggleChangeType: password or SMS code, plus a
 * WeChat login button. Input is checked here and then passed to LoginPresenter. Results come back
 * through the ILoginView callbacks, which finish the screen, start the code countdown, open
 * LoginQuestionActivity for phone binding or restore the buttons after an error. A third-party
 * authorization code arrives as an EventBus event on the main thread. It is only received between
 * register in onCreate and unregister in onDestroy.
 */
package com.zennonor.lisha.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.zennonor.lisha.R
import com.zennonor.lisha.base.BaseActivity
import com.zennonor.lisha.common.EventBusModel
import com.zennonor.lisha.databinding.ActivityLoginBinding
import com.zennonor.lisha.entity.UserInfoEntity
import com.zennonor.lisha.net.entity.ApiResponse
import com.zennonor.lisha.ui.function.WebActivity
import com.zennonor.lisha.ui.login.iview.ILoginView
import com.zennonor.lisha.ui.login.presenter.LoginPresenter
import com.zennonor.lisha.widget.view.CountDownTextTimer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<ILoginView, LoginPresenter, ActivityLoginBinding>(), ILoginView {

    private val TAG = "LoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The presenter sets up the agreement checkbox's text before the listeners are attached.
        mPresenter.getSpannableString(mContext, mViewBinding.cbkAgreement)
        initView()
    }

    override fun getViewBind(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun getPresenter(): LoginPresenter = LoginPresenter()

    private fun initView() {
        // Checked shows the password as plain text; unchecked masks it again.
        mViewBinding.lookPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewBinding.edtLoginPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                mViewBinding.edtLoginPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        // Checked means password mode; the login button's listener reads this same toggle to
        // choose between passwordLogin and codeLogin.
        mViewBinding.mToggleChangeType.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewBinding.flInputPwdRoot.visibility = View.VISIBLE
                mViewBinding.flInputCodeRoot.visibility = View.GONE
            } else {
                mViewBinding.flInputPwdRoot.visibility = View.GONE
                mViewBinding.flInputCodeRoot.visibility = View.VISIBLE
            }
        }

        mViewBinding.tvGetCode.setOnClickListener {
            if (TextUtils.isEmpty(mViewBinding.edtLoginPhone.text)) {
                showMessage(getString(R.string.string_phone_empty))
                return@setOnClickListener
            }
            // Disabled at once to block repeat requests. showError enables it again, and so does
            // any phone-number edit of at least 11 characters.
            mViewBinding.tvGetCode.isEnabled = false
            mPresenter.getLoginCode(mViewBinding.edtLoginPhone.text.trim().toString())
        }

        mViewBinding.edtLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Both buttons are enabled only at 11 or more characters: 10 characters disables
                // them and 11 enables them. Any character counts, including spaces.
                mViewBinding.tvBtnCode.isEnabled = s.length >= 11
                mViewBinding.tvGetCode.isEnabled = s.length >= 11
                // The prefix turns dark once any text is typed and goes back to the light color
                // when the field is emptied.
                if (s.isNotEmpty()) {
                    mViewBinding.tvPhonePrefix.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color333333
                        )
                    )
                } else {
                    mViewBinding.tvPhonePrefix.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorCACACA
                        )
                    )
                }
            }
        })

        mViewBinding.tvLoginQuestion.setOnClickListener {
            startActivity(
                Intent(mContext, LoginQuestionActivity::class.java)
            )
        }

        mViewBinding.tvBtnCode.setOnClickListener {
            // Checks run in order: agreement, then phone, then the field for the current mode. The
            // first failure shows its message and stops.
            if (!mViewBinding.cbkAgreement.isChecked) {
                showMessage(getString(R.string.string_login_agreement))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(mViewBinding.edtLoginPhone.text)) {
                showMessage(getString(R.string.string_phone_empty))
                return@setOnClickListener
            }

            // Phone, password and code are trimmed before being sent to the presenter.
            if (mViewBinding.mToggleChangeType.isChecked) {
                if (TextUtils.isEmpty(mViewBinding.edtLoginPwd.text)) {
                    showMessage(getString(R.string.string_pwd_empty))
                    return@setOnClickListener
                }
                mPresenter.passwordLogin(
                    mViewBinding.edtLoginPhone.text.trim().toString(),
                    mViewBinding.edtLoginPwd.text.trim().toString()
                )
            } else {
                if (TextUtils.isEmpty(mViewBinding.edtCode.text)) {
                    showMessage(getString(R.string.string_code_empty))
                    return@setOnClickListener
                }
                mPresenter.codeLogin(
                    mViewBinding.edtLoginPhone.text.trim().toString(),
                    mViewBinding.edtCode.text.trim().toString()
                )
            }

        }

        mViewBinding.ivWeChatLogin.setOnClickListener {
            mPresenter.wxLogin(mContext)
        }


    }

    /**
     * Any failed request turns both buttons back on and stops the countdown so the user can try
     * again.
     */
    override fun showError(response: ApiResponse<*>?) {
        super<BaseActivity>.showError(response)
        mViewBinding.tvBtnCode.isEnabled = true
        mViewBinding.tvGetCode.isEnabled = true
        mCountDownTextTimer?.cancel()
    }

    /**
     * Stays null until the first successful code request creates it.
     */
    private var mCountDownTextTimer: CountDownTextTimer? = null

    override fun codeLoginSuccess(infoEntity: UserInfoEntity) {
        finish()
    }

    /**
     * One timer is reused. Cancelling before start restarts the countdown from its beginning if it
     * is still running.
     */
    override fun getCodeSuccess(phone: String) {
        mViewBinding.tvGetCode.isEnabled = false
        if (mCountDownTextTimer == null) {
            mCountDownTextTimer = CountDownTextTimer(mViewBinding.tvGetCode)
        }
        mCountDownTextTimer?.cancel()
        mCountDownTextTimer?.start()
    }

    /**
     * Index 0 and 1 open the two agreement pages in WebActivity; any other index ticks the
     * agreement checkbox.
     */
    override fun openByIndex(index: Int) {
        when (index) {
            0 -> WebActivity.startAct(
                this,
                "https://www.app.example/agreement/yUserServiceAgreement.html",
                "乐购汇用户协议"
            )
            1 -> WebActivity.startAct(
                this,
                "https://www.app.example/agreement/yUserPrivateAgreement.html",
                "隐私协议"
            )
            else -> mViewBinding.cbkAgreement.isChecked = true
        }
    }

    /**
     * Only a RESULT_OK for request 11, the phone-binding screen started by bindPhone, closes this
     * screen; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            11 -> finish()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bus: EventBusModel) {
        Log.i(TAG, ": $bus")
        // Compares the exact runtime class, so events aimed at other screens, or at a subclass,
        // are dropped.
        if (this::class.java != bus.target) {
            return
        }
        // Action -1 carries the authorization code as a String; null data throws at the !! before
        // the presenter is called.
        when (bus.action) {
            -1 -> {
                val code = bus.data as String?
                mPresenter.thirdAuthorizationLogin(code!!)
            }
        }
    }

    /**
     * Request code 11 lets onActivityResult finish this screen after binding succeeds. The
     * Parcelable cast throws if UserInfoEntity does not implement it.
     */
    override fun bindPhone(infoEntity: UserInfoEntity) {
        startActivityForResult(
            Intent(mContext, LoginQuestionActivity::class.java)
                .putExtra("userInfo", infoEntity as Parcelable), 11
        )
    }

    override fun onDestroy() {
        // Cancelled before teardown so the timer stops updating tvGetCode once the screen is gone.
        mCountDownTextTimer?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
