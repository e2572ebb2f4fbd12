/*
 * Decides where the app goes from the splash screen. If the stored privacy-agreement flag is set,
 * it refreshes login through the presenter when a user is stored, or opens the main screen after
 * 1500 ms when none is; otherwise it shows the privacy dialog first. Most paths end in toMain,
 * which opens MainActivity after a delay and finishes this activity; cancelling the dialog only
 * finishes, and a 408 or 409 HTTP error leaves the splash open.
 */
package com.zennonor.lisha.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zennonor.lisha.MainApp
import com.zennonor.lisha.base.BaseActivity
import com.zennonor.lisha.databinding.ActivitySplashBinding
import com.zennonor.lisha.entity.AddressEntity
import com.zennonor.lisha.entity.UserInfoEntity
import com.zennonor.lisha.net.entity.ApiResponse
import com.zennonor.lisha.ui.login.iview.ILoginView
import com.zennonor.lisha.ui.login.presenter.LoginPresenter
import com.zennonor.lisha.ui.main.MainActivity
import com.zennonor.lisha.utils.MMKVTools
import com.zennonor.lisha.widget.dialog.DoubleActionDialog
import com.zennonor.lisha.widget.dialog.PrivacyAgreementDialogFragment
import com.zennonor.push.SystemPushHelp

class SplashActivity : BaseActivity<ILoginView, LoginPresenter, ActivitySplashBinding>(),
    ILoginView {

    private val TAG = "SplashActivity"
    /**
     * Delay in milliseconds used after the privacy dialog is confirmed.
     */
    private val DEFAULT_MINE: Long = 200

    override fun getViewBind(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val boolean = MMKVTools.getInstance().getBoolean("user_privacy_agreement")
        if (boolean){
            jump(1500L)
        }else{
            loadDialog()
        }
    }

    private fun jump(time: Long) {
        // The time argument is used only when no user is stored; with a stored user the refresh
        // starts at once and the later toMain calls use 500 ms.
        val userInfo = MMKVTools.getInstance().getUserInfo()
        val cityAddress: AddressEntity? = MMKVTools.getInstance().getObject("CITY_ADDRESS",AddressEntity::class.java)
        userInfo?.let {
            val arrayArgument = getArrayArgument()
            // A saved city adds cityName to the request arguments; without one the refresh is sent
            // without it.
            cityAddress?.let { entity->
                arrayArgument["cityName"] = entity.cityName
            }
            // This branch does not navigate by itself; leaving the splash then depends on
            // reflushSuccess or showError being called.
            mPresenter.reflushLoginStatus(arrayArgument,userInfo)
        }?:
            toMain(time)
    }

    override fun showError(response: ApiResponse<*>?) {
        super<BaseActivity>.showError(response)
        response?.let {
            // A null response does nothing. HTTP_ERROR with state 408 or 409 keeps the user on
            // this screen; any other HTTP_ERROR state or any other code opens the main screen
            // after 500 ms.
            when(it.code){
                ApiResponse.HTTP_ERROR->{
                    if (it.state!=409&&it.state!=408)
                    {
                        toMain(500L)
                    }
                }
                else ->{
                    toMain(500L)
                }
            }
        }
    }

    override fun reflushSuccess(infoEntity: UserInfoEntity?) {
        // A null entity keeps the previously stored user info, and the main screen still opens.
        infoEntity?.let {
            MMKVTools.getInstance().putUserInfo(it)//刷新后的用户登录信息保存
        }
        toMain(500L)
    }

    private fun toMain(time: Long) {
        // The runnable is posted to the main looper, so startActivity and finish run on the UI
        // thread once time ms have passed.
        Handler(Looper.getMainLooper()).postDelayed({
                val mainActivity = Intent(this, MainActivity::class.java)
                startActivity(mainActivity)
                finish()
        }, time)
    }

    private fun loadDialog() {
        val privacyDialog = PrivacyAgreementDialogFragment()
        privacyDialog.setDialogItemActionListener(object : DoubleActionDialog.DialogItemActionListener{
            // Umeng and push are started only after the user confirms, then the main screen opens
            // after DEFAULT_MINE ms.
            override fun confirm() {
                MainApp.getInstance().initUmeng()
                SystemPushHelp.init(mContext)
                toMain(DEFAULT_MINE)
            }

            override fun cancel() {
                // Declining closes the splash without opening any other screen.
                finish()
            }
        })
        privacyDialog.show(supportFragmentManager,"PrivacyAgreementDialogF")
    }
}
